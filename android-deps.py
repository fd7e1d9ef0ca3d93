#!/usr/bin/env python3
"""Lock the Android dependency graph for Maven, with Gradle's rules: Gradle module metadata
(.module, incl. KMP 'available-at' redirects and dependency constraints), POM as fallback,
highest version wins. Writes one <dependency> per artifact (type aar|jar, exclusions *:*)
between the BEGIN/END markers of pom.xml. Needed because AndroidX/Material POMs name AARs
without <type>aar</type> and use hard ranges, which Maven's own resolution cannot handle.
Usage: python3 android-deps.py android-deps.txt pom.xml   (metadata is fetched by mvn)"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from collections import defaultdict
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
TRIED = set()   # metadata asked for once already (a missing .module falls back to the POM)
RUNTIME = {'java-runtime', 'java-runtime-jars', 'kotlin-runtime'}

def p(g, a, v, ext): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def fetch(gavs, ext):
    need = sorted(x for x in gavs if not os.path.exists(p(*x, ext)))
    if not need: return
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{ext}</type>{ex}</dependency>' for g, a, v in need)
    os.makedirs('target', exist_ok=True)
    with open('target/fetch-pom.xml', 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId>'
                f'<version>1</version><dependencies>{deps}</dependencies></project>')
    if subprocess.run(['mvn', '-B', '-q', '-f', 'target/fetch-pom.xml', 'dependency:resolve'],
                      stdout=subprocess.DEVNULL).returncode:   # a POM whose own parent/BOM is not served
        for g, a, v in need:
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                            '-Dtransitive=false'], check=(ext == 'pom'), stdout=subprocess.DEVNULL)
    TRIED.update(need)

def vkey(v):
    key = []
    for part in re.split(r'[.\-]', v):
        m = re.match(r'^(\d+)$', part)
        if m: key.append((2, int(part), 0)); continue
        m = re.match(r'^(alpha|beta|rc|m)(\d*)$', part.lower())
        key.append((0, {'m': 0, 'alpha': 1, 'beta': 2, 'rc': 3}[m.group(1)], int(m.group(2) or 0)) if m else (0, 9, 0))
    return key + [(1, 0, 0)]

def ver(spec):
    if isinstance(spec, dict): spec = spec.get('strictly') or spec.get('requires') or spec.get('prefers') or ''
    return spec.strip('[]()').split(',')[0].strip()

def text(e, tag): x = e.find('m:' + tag, NS); return x.text.strip() if x is not None and x.text else None
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}

def pom_meta(g, a, v, missing):
    if not os.path.exists(p(g, a, v, 'pom')): missing['pom'].add((g, a, v)); return None
    raw = open(p(g, a, v, 'pom'), encoding='utf-8').read()
    if 'published-with-gradle-metadata' in raw and (os.path.exists(p(g, a, v, 'module')) or (g, a, v) not in TRIED):
        if not os.path.exists(p(g, a, v, 'module')): missing['module'].add((g, a, v)); return None
        return module_meta(g, a, v, missing)
    root = ET.fromstring(raw.replace('xmlns="http://maven.apache.org/POM/4.0.0"', '').replace('<project', '<project xmlns="http://maven.apache.org/POM/4.0.0"', 1))
    props = {'project.version': v, 'pom.version': v}
    par = root.find('m:parent', NS)
    if par is not None:
        pg, pa, pv = text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version')
        props['project.parent.version'] = pv
        if not os.path.exists(p(pg, pa, pv, 'pom')): missing['pom'].add((pg, pa, pv)); return None
        pr = ET.parse(p(pg, pa, pv, 'pom')).getroot().find('m:properties', NS)
        for e in (pr if pr is not None else []): props[e.tag.split('}')[1]] = (e.text or '').strip()
    pr = root.find('m:properties', NS)
    for e in (pr if pr is not None else []): props[e.tag.split('}')[1]] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    deps = []
    for d in root.findall('m:dependencies/m:dependency', NS):
        if (text(d, 'scope') or 'compile') not in ('compile', 'runtime') or text(d, 'optional') == 'true': continue
        if text(d, 'version'): deps.append((sub(text(d, 'groupId')), sub(text(d, 'artifactId')), ver(sub(text(d, 'version')))))
    pk = text(root, 'packaging') or 'jar'
    files = [] if pk == 'pom' else [(g, a, v, 'aar' if pk == 'aar' else 'jar')]
    return files, deps, []

def module_meta(g, a, v, missing):
    m = json.load(open(p(g, a, v, 'module'), encoding='utf-8'))
    cands = [x for x in m.get('variants', []) if x.get('attributes', {}).get('org.gradle.usage') in RUNTIME
             and x['attributes'].get('org.gradle.category', 'library') == 'library']
    for plat in ('androidJvm', 'jvm', None):
        vs = [x for x in cands if x['attributes'].get('org.jetbrains.kotlin.platform.type') == plat]
        if vs: var = vs[0]; break
    else: raise SystemExit(f'no runtime variant in {g}:{a}:{v}')
    if 'available-at' in var:
        t = var['available-at']; return [], [(t['group'], t['module'], t['version'])], []
    files = [(g, a, v, f['url'].rsplit('.', 1)[1]) for f in var.get('files', []) if f['url'].endswith(('.aar', '.jar'))]
    deps = [(d['group'], d['module'], ver(d['version'])) for d in var.get('dependencies', [])
            if d.get('attributes', {}).get('org.gradle.category') not in ('platform', 'enforced-platform') and 'version' in d]
    cons = [(d['group'], d['module'], ver(d['version'])) for d in var.get('dependencyConstraints', []) if 'version' in d]
    return files, deps, cons

def resolve(roots):
    sel, cache = {}, {}
    while True:
        req, con, missing = defaultdict(list), defaultdict(list), {'pom': set(), 'module': set()}
        for g, a, v in roots: req[(g, a)].append(v)
        reach, stack = set(), [(g, a) for g, a, v in roots]
        while stack:
            ga = stack.pop()
            if ga in reach: continue
            reach.add(ga)
            v = sel.get(ga) or max(req[ga], key=vkey)
            if (ga, v) not in cache:
                r = pom_meta(*ga, v, missing)
                if r is None: continue
                cache[(ga, v)] = r
            files, deps, cons = cache[(ga, v)]
            for dg, da, dv in deps: req[(dg, da)].append(dv); stack.append((dg, da))
            for cg, ca, cv in cons: con[(cg, ca)].append(cv)
        if missing['pom'] or missing['module']:
            fetch(missing['pom'], 'pom'); fetch(missing['module'], 'module'); continue
        new = {ga: max(req[ga] + con[ga], key=vkey) for ga in reach}
        if new == sel: return sel, cache
        sel = new

def main(listfile, pomfile):
    roots, drop = {'main': [], 'test': []}, set()
    for line in open(listfile):
        line = line.split('#')[0].split()
        if line and line[0] == 'drop': drop.add(tuple(line[1].split(':'))); continue   # Android has them already
        if line: roots['test' if line[0] == 'test' else 'main'].append(tuple(line[-1].split(':')))
    sel, cache = resolve(roots['main'] + roots['test'])
    def closure(rs):
        out, stack = set(), [(g, a) for g, a, v in rs]
        while stack:
            ga = stack.pop()
            if ga in out: continue
            out.add(ga); stack += [(g, a) for g, a, v in cache[(ga, sel[ga])][1]]
        return out
    order, seen = [], set()   # consumers before their dependencies: aapt's -S overlay order
    def visit(ga):
        if ga in seen: return
        seen.add(ga); [visit((g, a)) for g, a, v in cache[(ga, sel[ga])][1]]; order.append(ga)
    for g, a, v in roots['main'] + roots['test']: visit((g, a))
    main_set, lines = closure(roots['main']), []
    for ga in reversed(order):
        for g, a, v, ext in cache[(ga, sel[ga])][0] if ga not in drop else []:
            scope = '' if ga in main_set else '<scope>test</scope>'
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                         f'<type>{ext}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = open(pomfile).read()
    pom = re.sub(r'(<!-- BEGIN android-deps[^\n]*\n).*?<!-- END android-deps -->',
                 lambda m: m.group(1) + '\n'.join(lines) + '\n    <!-- END android-deps -->', pom, flags=re.S)
    open(pomfile, 'w').write(pom)
    print(f'{len(lines)} artifacts locked ({sum("aar" in l for l in lines)} AARs)')

if __name__ == '__main__':
    main(*sys.argv[1:3])
