#!/usr/bin/env bash
# Maven step (generate-sources): copy the built part of src/main/java (all but README.md's files left out of the build) to target/src; unpack target/aars/{main,all}/*.aar, link with Debian aapt v1 against API-29
# framework-res; writes R classes, merged manifest, resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
T=target/android
rm -rf "$T" target/generated-sources/r; mkdir -p "$T/x" target/generated-sources/r target/classes target/test-classes
# sources: every file of src/main/java but those that README.md lists under "## Files left out of the build"
# (a line each: - `path`: why)
rm -rf target/src; mkdir -p target/src
python3 - <<'EOF'
import os, re, shutil
section = open('README.md').read().split('## Files left out of the build', 1)[1].split('\n## ', 1)[0]
skip = set(re.findall(r'^- `([^`]+)`', section, re.M))
for d, _, fs in os.walk('src/main/java'):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), 'src/main/java')
        if rel not in skip:
            os.makedirs(os.path.join('target/src', os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(d, f), os.path.join('target/src', rel))
EOF
# lottie-compose's POM imports a BOM that the registry lacks, so Maven cannot take it as a dependency: fetched alone
LC=com/airbnb/android/lottie-compose/6.1.0/lottie-compose-6.1.0.aar
[ -f ~/.m2/repository/$LC ] || (cd /tmp && mvn -B -q dependency:get -Dartifact=com.airbnb.android:lottie-compose:6.1.0:aar -Dtransitive=false)
cp ~/.m2/repository/$LC target/aars/main/; cp ~/.m2/repository/$LC target/aars/all/
# AARs in the lock's order (consumers first = highest aapt overlay priority)
mapfile -t AARS < <(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar' pom.xml |
                    sed -E 's#<artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1-\2#' ; echo lottie-compose-6.1.0)
RES=(-S src/main/res); MANIFESTS=()
for n in "${AARS[@]}"; do
  d="$T/x/$n"; unzip -q -o "target/aars/all/$n.aar" -d "$d"
  if [ -f "target/aars/main/$n.aar" ]; then out=target/classes; else out=target/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rm -rf "$T/j"; unzip -q -o "$j" -d "$T/j"
    rm -f "$T/j/META-INF/MANIFEST.MF" "$T/j"/META-INF/*.SF "$T/j"/META-INF/*.RSA "$T/j/module-info.class"
    if [ -d "$T/j/META-INF/services" ]; then          # concatenate ServiceLoader files
      mkdir -p "$out/META-INF/services"
      for s in "$T/j/META-INF/services"/*; do { cat "$s"; echo; } >> "$out/META-INF/services/${s##*/}"; done
      rm -r "$T/j/META-INF/services"; fi
    cp -a "$T/j/." "$out/"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  MANIFESTS+=("$d/AndroidManifest.xml")
  [ -d "$d/assets" ] && mkdir -p "$T/assets" && cp -a "$d/assets/." "$T/assets/"
done
[ -d src/main/assets ] && mkdir -p "$T/assets" && cp -a src/main/assets/. "$T/assets/"
# rewrite library res (copies) for aapt v1 + API-29 framework: see android-res-compat.py
python3 android-res-compat.py "$FW" "${RES[@]}"
# merged manifest: app manifest + <application> children / permissions of every library
python3 - src/main/AndroidManifest.xml "$T/AndroidManifest.xml" "${MANIFESTS[@]}" <<'EOF'
import sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'; TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', TOOLS[1:-1])
app_m = ET.parse(sys.argv[1]).getroot(); pkg = app_m.get('package'); app = app_m.find('application')
have = {(e.tag, e.get(A + 'name')): e for e in list(app_m) + list(app)}
for f in sys.argv[3:]:
    r = ET.parse(f).getroot()
    for e in r.findall('uses-permission') + r.findall('application/*'):
        key = (e.tag, e.get(A + 'name'))
        if e.get(TOOLS + 'node') == 'remove': continue
        if key not in have: have[key] = e; (app_m if e.tag == 'uses-permission' else app).append(e); continue
        names = {m.get(A + 'name') for m in have[key].findall('meta-data')}   # same component twice: merge meta-data
        have[key].extend(m for m in e.findall('meta-data') if m.get(A + 'name') not in names)
for e in app_m.iter():
    for k in [k for k in e.attrib if k.startswith(TOOLS)]: del e.attrib[k]
s = ET.tostring(app_m, encoding='unicode').replace('${applicationId}', pkg)
open(sys.argv[2], 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + s)
EOF
ASSETS=(); [ -d "$T/assets" ] && ASSETS=(-A "$T/assets")
# the code's other R packages (38 files of `unnamed` use R unqualified)
EXTRA=de.zalriza.fundamentals:de.zalriza.android.fundamentals:de.zalriza.android.barcode:unnamed
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FW" -M "$T/AndroidManifest.xml" --extra-packages $EXTRA \
  "${RES[@]}" "${ASSETS[@]}" -J target/generated-sources/r --output-text-symbols "$T" \
  -F "$T/resources.ap_" 2>&1 | grep -v '^warning: string .* has no default translation' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
# library R classes, as AGP makes them: each library's own symbols (its R.txt), final ids from the app's R.txt
python3 - "$T/R.txt" target/generated-sources/r "$T"/x/*/R.txt <<'EOF'
import os, re, sys
final = {}
for l in open(sys.argv[1]):
    kind, typ, name, val = l.rstrip('\n').split(' ', 3); final[(typ, name)] = (kind, val)
done = set()
for rtxt in sys.argv[3:]:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(os.path.dirname(rtxt), 'AndroidManifest.xml')).read()).group(1)
    syms = {tuple(l.split(' ', 3)[1:3]) for l in open(rtxt) if l.strip()}
    if not syms or pkg in done: continue
    done.add(pkg); by_type = {}
    for typ, name in syms:
        if (typ, name) in final: by_type.setdefault(typ, []).append((name,) + final[(typ, name)])
    out = [f'package {pkg};', 'public final class R {']
    for typ, items in sorted(by_type.items()):
        out += [f'  public static final class {typ} {{'] + [f'    public static final {k} {n} = {v};' for n, k, v in sorted(items)] + ['  }']
    d = os.path.join(sys.argv[2], *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out + ['}', '']))
print(f'android-res: R classes for {len(done)} library packages')
EOF
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
echo "android-res: ${#AARS[@]} AARs unpacked, $(( ${#RES[@]} / 2 - 1 )) library res dirs linked"
