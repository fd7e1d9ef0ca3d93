/*
 * Wraps a layout node with its semantics configuration and builds a semantics tree out of the
 * layout tree. Children are found by descending through layout nodes until ones where R.c(8)
 * holds; parents are found by climbing I(). A node merges when mergingEnabled and config.i are
 * both set: getChildren then returns the nearest merging descendants, and getMergedConfig folds
 * the other descendants' configs into config.b(). Geometry comes from a SemanticsModifierNode in
 * the modifier chain, or else from the layout node or the parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsNodeWrapper {
    public final Modifier2.ModifierNode modifierNode;
    public final boolean mergingEnabled;
    public final androidx.compose.ui.node.e layoutNode;
    public final SemanticsConfiguration config;
    /**
     * createFakeChild sets this. Once it is non-null, hasMergedParent is true, findParent returns
     * it and the node reports no children.
     */
    public SemanticsNodeWrapper parent;
    /**
     * Copied from layoutNode.c at construction; createFakeChild builds its new layout node from
     * it.
     */
    public final int depth;

    public SemanticsNodeWrapper(Modifier2.ModifierNode modifierNode, boolean mergingEnabled, androidx.compose.ui.node.e layoutNode, SemanticsConfiguration semanticsConfiguration) {
        this.modifierNode = modifierNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = semanticsConfiguration;
        this.depth = layoutNode.c;
    }

    /**
     * Decodes a flag mask: if bit 1 is set, includeCleared is !mergingEnabled, otherwise false; if
     * bit 2 is clear, includeFakeNodes is true. With i = 4, as used by isUnmergedLeafNode, both
     * bits are clear, which gives getChildren(false, true).
     */
    public static List collectChildrenFor$default(int i, SemanticsNodeWrapper semanticsNodeWrapper) {
        return semanticsNodeWrapper.getChildren((i & 1) != 0 ? !semanticsNodeWrapper.mergingEnabled : false, (i & 2) == 0);
    }

    /**
     * Returns ZERO when there is no parent. Otherwise it measures the parent's first matching
     * SemanticsModifierNode against target, or, when the parent has none, repeats the call one
     * level further up.
     */
    public final ScopeRect calculateRectIn(androidx.compose.ui.node.k target) {
        SemanticsNodeWrapper findParent = findParent();
        if (findParent == null) {
            return ScopeRect.ZERO;
        }
        Modifier2.ModifierNode modifierNode = findParent.layoutNode.R.f;
        Modifier2.ModifierNode modifierNode2;
        l1: {
            // A clear bit 8 in aggregateChildKindSet skips the search; the same test ends the walk
            // at each step further down.
            if ((modifierNode.aggregateChildKindSet & 8) != 0) {
                while (modifierNode != null) {
                    if ((modifierNode.kindSet & 8) != 0) {
                        modifierNode2 = modifierNode;
                        NodeVector<Modifier2.ModifierNode> stack = null;
                        while (modifierNode2 != null) {
                            // Depth-first search over the node and its delegates; the first
                            // SemanticsModifierNode whose l() returns true wins.
                            if (modifierNode2 instanceof SemanticsModifierNode) {
                                if (((SemanticsModifierNode) modifierNode2).l()) {
                                    // The labelled break keeps the match in modifierNode2 and
                                    // jumps over the reset to null after the block.
                                    break l1;
                                }
                            } else if ((modifierNode2.kindSet & 8) != 0 && (modifierNode2 instanceof DelegatingModifierNode)) {
                                // Among the delegates with bit 8, the first becomes the current
                                // node. From the second one on, the current node (pushed once) and
                                // each further match go onto a stack, which is created on demand
                                // with room for 16.
                                Modifier2.ModifierNode modifierNode3 = ((DelegatingModifierNode) modifierNode2).firstDelegate;
                                int i = 0;
                                while (modifierNode3 != null) {
                                    if ((modifierNode3.kindSet & 8) != 0) {
                                        i++;
                                        if (i == 1) {
                                            modifierNode2 = modifierNode3;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector<>(new Modifier2.ModifierNode[16]);
                                            }
                                            if (modifierNode2 != null) {
                                                stack.add(modifierNode2);
                                                modifierNode2 = null;
                                            }
                                            stack.add(modifierNode3);
                                        }
                                    }
                                    modifierNode3 = modifierNode3.child;
                                }
                                // a single matching delegate is visited directly instead of via the stack
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // After a plain node, or when several delegates were stacked, the next
                            // node is popped; an empty or absent stack gives null and ends the
                            // search for this chain node.
                            modifierNode2 = NodeChainUtils.popOrNull(stack);
                        }
                    }
                    if ((modifierNode.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                    modifierNode = modifierNode.child;
                }
            }
            // Reached only when no match was found.
            modifierNode2 = null;
        }
        SemanticsModifierNode semanticsModifierNode = (SemanticsModifierNode) modifierNode2;
        androidx.compose.ui.node.k coordinator = semanticsModifierNode != null ? NodeChainUtils.requireCoordinator(semanticsModifierNode, 8) : null;
        return coordinator == null ? findParent.calculateRectIn(target) : coordinator.D(target, true);
    }

    /**
     * Builds an extra child for this node from a callback. The config starts with i and p false
     * and the callback fills it; the same callback is kept in a SemanticsBlock. The layout node
     * gets this.depth plus a constant chosen by whether alignment3 is null, merging is off, and
     * setting parent makes the child take its geometry from this node.
     */
    public final SemanticsNodeWrapper createFakeChild(Alignment3 alignment3, ComposeCallback<? super SemanticsReceiver, UnitValue> composeCallback) {
        SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
        semanticsConfiguration.i = false;
        semanticsConfiguration.p = false;
        composeCallback.invoke(semanticsConfiguration);
        SemanticsNodeWrapper semanticsNodeWrapper = new SemanticsNodeWrapper(new SemanticsBlock(composeCallback), false, new androidx.compose.ui.node.e(this.depth + (alignment3 != null ? 1000000000 : 2000000000), true), semanticsConfiguration);
        semanticsNodeWrapper.parent = this;
        return semanticsNodeWrapper;
    }

    /**
     * Appends descendants in child order. A layout node that fails R.c(8) is flattened, so its own
     * qualifying descendants take its place; a child where b() is false or c0 is true is skipped
     * along with its subtree. Example: a child A without the check, whose child B passes it,
     * contributes B.
     */
    public final void addSemanticsChildren(androidx.compose.ui.node.e layoutNode, ArrayList arrayList) {
        NodeVector children = layoutNode.K();
        Object[] items = children.items;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.node.e child = (androidx.compose.ui.node.e) items[i];
            if (child.b() && !child.c0) {
                if (child.R.c(8)) {
                    arrayList.add(SemanticsNodes.create(child, this.mergingEnabled));
                } else {
                    addSemanticsChildren(child, arrayList);
                }
            }
        }
    }

    /**
     * A child with parent set uses its parent's coordinator. Other nodes use the coordinator of
     * their SemanticsModifierNode, or layoutNode.R.c when they have none.
     */
    public final androidx.compose.ui.node.k getCoordinator() {
        if (hasMergedParent()) {
            SemanticsNodeWrapper findParent = findParent();
            if (findParent != null) {
                return findParent.getCoordinator();
            }
            return null;
        }
        SemanticsModifierNode semanticsModifier = findSemanticsModifier();
        if (semanticsModifier != null) {
            return NodeChainUtils.requireCoordinator(semanticsModifier, 8);
        }
        return this.layoutNode.R.c;
    }

    /**
     * Appends direct children to arrayList and scans only the entries just added. Merging ones are
     * recorded in arrayList2; the others are searched further unless their config.p is set. A
     * nested call appends after size2 and scans those entries itself, so nothing is visited twice.
     * Example: with 2 entries present and 3 added, indices 2 to 4 are scanned here.
     */
    public final void collectMergedChildren(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        addChildrenTo(arrayList, false);
        int size2 = arrayList.size();
        for (int i = size; i < size2; i++) {
            SemanticsNodeWrapper semanticsNodeWrapper = (SemanticsNodeWrapper) arrayList.get(i);
            if (semanticsNodeWrapper.isMergingSemantics()) {
                arrayList2.add(semanticsNodeWrapper);
            } else if (!semanticsNodeWrapper.config.p) {
                semanticsNodeWrapper.collectMergedChildren(arrayList, arrayList2);
            }
        }
    }

    /**
     * Searches the modifier chain the same way as calculateRectIn. With config.i false, it returns
     * the first SemanticsModifierNode whose l() is true. With config.i true, a match whose h1() is
     * also true is returned at once; otherwise the first l() match is returned. Gives null when
     * nothing matches.
     */
    public final SemanticsModifierNode findSemanticsModifier() {
        SemanticsModifierNode modifierNode2 = null;
        if (!this.config.i) {
            androidx.compose.ui.node.e layoutNode = this.layoutNode;
            Modifier2.ModifierNode modifierNode4 = layoutNode.R.f;
            if ((modifierNode4.aggregateChildKindSet & 8) != 0) {
                while (modifierNode4 != null) {
                    if ((modifierNode4.kindSet & 8) != 0) {
                        Modifier2.ModifierNode modifierNode5 = modifierNode4;
                        NodeVector<Modifier2.ModifierNode> stack2 = null;
                        while (modifierNode5 != null) {
                            if (modifierNode5 instanceof SemanticsModifierNode) {
                                if (((SemanticsModifierNode) modifierNode5).l()) {
                                    return (SemanticsModifierNode) modifierNode5;
                                }
                            } else if ((modifierNode5.kindSet & 8) != 0 && (modifierNode5 instanceof DelegatingModifierNode)) {
                                Modifier2.ModifierNode modifierNode6 = ((DelegatingModifierNode) modifierNode5).firstDelegate;
                                int i = 0;
                                while (modifierNode6 != null) {
                                    if ((modifierNode6.kindSet & 8) != 0) {
                                        i++;
                                        if (i == 1) {
                                            modifierNode5 = modifierNode6;
                                        } else {
                                            if (stack2 == null) {
                                                stack2 = new NodeVector<>(new Modifier2.ModifierNode[16]);
                                            }
                                            if (modifierNode5 != null) {
                                                stack2.add(modifierNode5);
                                                modifierNode5 = null;
                                            }
                                            stack2.add(modifierNode6);
                                        }
                                    }
                                    modifierNode6 = modifierNode6.child;
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            modifierNode5 = NodeChainUtils.popOrNull(stack2);
                        }
                    }
                    if ((modifierNode4.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                    modifierNode4 = modifierNode4.child;
                }
            }
            return null;
        }
        androidx.compose.ui.node.e layoutNode2 = this.layoutNode;
        Modifier2.ModifierNode modifierNode7 = layoutNode2.R.f;
        if ((modifierNode7.aggregateChildKindSet & 8) != 0) {
            while (modifierNode7 != null) {
                if ((modifierNode7.kindSet & 8) != 0) {
                    Modifier2.ModifierNode modifierNode8 = modifierNode7;
                    NodeVector<Modifier2.ModifierNode> stack3 = null;
                    while (modifierNode8 != null) {
                        if (modifierNode8 instanceof SemanticsModifierNode) {
                            SemanticsModifierNode semanticsModifierNode = (SemanticsModifierNode) modifierNode8;
                            if (semanticsModifierNode.l()) {
                                if (semanticsModifierNode.h1()) {
                                    return semanticsModifierNode;
                                }
                                // otherwise remember the first match as fallback
                                if (modifierNode2 == null) {
                                    modifierNode2 = semanticsModifierNode;
                                }
                            }
                        } else if ((modifierNode8.kindSet & 8) != 0 && (modifierNode8 instanceof DelegatingModifierNode)) {
                            Modifier2.ModifierNode modifierNode9 = ((DelegatingModifierNode) modifierNode8).firstDelegate;
                            int i2 = 0;
                            while (modifierNode9 != null) {
                                if ((modifierNode9.kindSet & 8) != 0) {
                                    i2++;
                                    if (i2 == 1) {
                                        modifierNode8 = modifierNode9;
                                    } else {
                                        if (stack3 == null) {
                                            stack3 = new NodeVector<>(new Modifier2.ModifierNode[16]);
                                        }
                                        if (modifierNode8 != null) {
                                            stack3.add(modifierNode8);
                                            modifierNode8 = null;
                                        }
                                        stack3.add(modifierNode9);
                                    }
                                }
                                modifierNode9 = modifierNode9.child;
                            }
                            if (i2 == 1) {
                                continue;
                            }
                        }
                        modifierNode8 = NodeChainUtils.popOrNull(stack3);
                    }
                }
                if ((modifierNode7.aggregateChildKindSet & 8) == 0) {
                    break;
                }
                modifierNode7 = modifierNode7.child;
            }
        }
        return modifierNode2;
    }

    /**
     * Returns ZERO when there is no coordinator or its i1() is not attached. Otherwise the root
     * found from the coordinator computes the rectangle through D(coordinator, true).
     */
    public final ScopeRect getBoundsInRoot() {
        androidx.compose.ui.node.k coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.i1().isAttached) {
                coordinator = null;
            }
            if (coordinator != null) {
                return FlowDatabase.findRoot(coordinator).D(coordinator, true);
            }
        }
        return ScopeRect.ZERO;
    }

    /**
     * Same attachment rule as getBoundsInRoot, but the result comes from
     * FlowDatabase.boundsInRoot.
     */
    public final ScopeRect getPositionInRoot() {
        androidx.compose.ui.node.k coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.i1().isAttached) {
                coordinator = null;
            }
            if (coordinator != null) {
                return FlowDatabase.boundsInRoot(coordinator, true);
            }
        }
        return ScopeRect.ZERO;
    }

    /**
     * When includeCleared is false and config.p is set, returns an empty list. A node that does
     * not merge returns its direct children, with fake nodes if asked. A merging node returns what
     * collectMergedChildren gathers; there, includeFakeNodes has no effect and arrayList is only
     * scratch space.
     */
    public final List getChildren(boolean includeCleared, boolean includeFakeNodes) {
        if (!includeCleared && this.config.p) {
            return EmptyIterable.a;
        }
        ArrayList arrayList = new ArrayList();
        if (!isMergingSemantics()) {
            return addChildrenTo(arrayList, includeFakeNodes);
        }
        ArrayList arrayList2 = new ArrayList();
        collectMergedChildren(arrayList, arrayList2);
        return arrayList2;
    }

    /**
     * A node that does not merge returns its own config object. A merging one returns config.b()
     * after collectDescendantsInto has folded in the non-merging descendants it reaches.
     */
    public final SemanticsConfiguration getMergedConfig() {
        SemanticsConfiguration semanticsConfiguration = this.config;
        if (!isMergingSemantics()) {
            return semanticsConfiguration;
        }
        SemanticsConfiguration merged = semanticsConfiguration.b();
        collectDescendantsInto(new ArrayList(), merged);
        return merged;
    }

    /**
     * Returns parent if it is set. Otherwise, with merging on, it takes the nearest ancestor
     * through I() whose d() config has i set. Failing that, or with merging off, it takes the
     * nearest ancestor where R.c(8) holds. The wrapper comes from SemanticsNodes.create, and the
     * result is null when no ancestor qualifies.
     */
    public final SemanticsNodeWrapper findParent() {
        SemanticsNodeWrapper semanticsNodeWrapper = this.parent;
        if (semanticsNodeWrapper != null) {
            return semanticsNodeWrapper;
        }
        androidx.compose.ui.node.e layoutNode = this.layoutNode;
        boolean merging = this.mergingEnabled;
        androidx.compose.ui.node.e layoutNode2 = null;
        if (merging) {
            androidx.compose.ui.node.e ancestor = layoutNode.I();
            while (true) {
                if (ancestor != null) {
                    SemanticsConfiguration ancestorConfig = ancestor.d();
                    if (ancestorConfig != null && ancestorConfig.i) {
                        layoutNode2 = ancestor;
                        break;
                    }
                    ancestor = ancestor.I();
                } else {
                    break;
                }
            }
        }
        if (layoutNode2 == null) {
            androidx.compose.ui.node.e ancestor2 = layoutNode.I();
            while (true) {
                if (ancestor2 == null) {
                    layoutNode2 = null;
                    break;
                }
                if (ancestor2.R.c(8)) {
                    layoutNode2 = ancestor2;
                    break;
                }
                ancestor2 = ancestor2.I();
            }
        }
        if (layoutNode2 != null) {
            return SemanticsNodes.create(layoutNode2, merging);
        }
        return null;
    }

    /**
     * Without a SemanticsModifierNode, the rectangle from layoutNode.R.c.F1() is used. Otherwise
     * the modifier node's bounds are used, with the second flag telling whether config holds
     * PRIMARY_ACTION.
     */
    public final ScopeRect getLocalBounds() {
        SemanticsModifierNode semanticsModifier = findSemanticsModifier();
        if (semanticsModifier == null) {
            return this.layoutNode.R.c.F1();
        }
        Modifier2.ModifierNode node = semanticsModifier.getNode();
        SemanticsKey<LabeledAction<Action2<Boolean>>> actionKey = ActionKeys.PRIMARY_ACTION;
        Object action = this.config.a.get(actionKey);
        return LayoutBoundsKt.getLayoutBounds(node, action != null, true);
    }

    public final boolean hasMergedParent() {
        return this.parent != null;
    }

    public final boolean isMergingSemantics() {
        return this.mergingEnabled && this.config.i;
    }

    /**
     * True only for a node with no parent set, no children as getChildren(false, true) counts
     * them, and no ancestor whose d() config has i set. The loop leaves ancestor null once the
     * root is passed, so the last test tells whether such an ancestor exists.
     */
    public final boolean isUnmergedLeafNode() {
        if (hasMergedParent() || !collectChildrenFor$default(4, this).isEmpty()) {
            return false;
        }
        androidx.compose.ui.node.e ancestor = this.layoutNode.I();
        while (true) {
            if (ancestor == null) {
                ancestor = null;
                break;
            }
            SemanticsConfiguration ancestorConfig = ancestor.d();
            if (ancestorConfig != null && ancestorConfig.i) {
                break;
            }
            ancestor = ancestor.I();
        }
        return ancestor == null;
    }

    /**
     * For each child that does not merge, folds its config into the given configuration through g
     * and then descends into that child. Merging children are neither folded nor entered, and a
     * node with config.p set stops at itself. As in collectMergedChildren, only the entries this
     * call adds are scanned.
     */
    public final void collectDescendantsInto(ArrayList arrayList, SemanticsConfiguration semanticsConfiguration) {
        if (this.config.p) {
            return;
        }
        int size = arrayList.size();
        addChildrenTo(arrayList, false);
        int size2 = arrayList.size();
        for (int i = size; i < size2; i++) {
            SemanticsNodeWrapper semanticsNodeWrapper = (SemanticsNodeWrapper) arrayList.get(i);
            if (!semanticsNodeWrapper.isMergingSemantics()) {
                semanticsConfiguration.g(semanticsNodeWrapper.config);
                semanticsNodeWrapper.collectDescendantsInto(arrayList, semanticsConfiguration);
            }
        }
    }

    /**
     * Appends this node's semantic children to arrayList and returns that same list. A node with
     * parent set gets the shared empty list instead, and arrayList is left untouched. With
     * includeFakeNodes, a node with config.i and at least one child also gets a role child
     * appended when ROLE is present, and a description child inserted at index 0 when the first
     * description is non-null.
     */
    public final List addChildrenTo(ArrayList arrayList, boolean includeFakeNodes) {
        if (hasMergedParent()) {
            return EmptyIterable.a;
        }
        addSemanticsChildren(this.layoutNode, arrayList);
        if (!includeFakeNodes) {
            return arrayList;
        }
        SemanticsConfiguration semanticsConfiguration = this.config;
        PropertyMap properties = semanticsConfiguration.a;
        Object roleValue = properties.get(SemanticsKeys.ROLE);
        Alignment3 alignment3 = (Alignment3) roleValue;
        if (alignment3 != null && semanticsConfiguration.i && !arrayList.isEmpty()) {
            arrayList.add(createFakeChild(alignment3, new NodeRoleFunction(alignment3)));
        }
        SemanticsKey<List<String>> descriptionKey = SemanticsKeys.CONTENT_DESCRIPTION;
        if (properties.contains(descriptionKey) && !arrayList.isEmpty() && semanticsConfiguration.i) {
            List descriptions = (List) properties.get(descriptionKey);
            String str = descriptions != null ? (String) CollectionHelper.firstOrNull(descriptions) : null;
            if (str != null) {
                arrayList.add(0, createFakeChild(null, new ContentDescriptionSetter(str)));
            }
        }
        return arrayList;
    }
}
