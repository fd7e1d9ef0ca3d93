/*
 * Works out which kinds of behavior a modifier node or element has, as a bitmask built from the
 * interfaces it implements. It then turns those bits into invalidation calls on the node's layout
 * node, owner and focus owner. getNodeKindMask caches the mask per class in kindCache.
 * computeAggregateMask and propagateNodeMask walk a BaseFragment's delegate chain through child
 * links. autoInvalidateNode and propagateNodeMask pass each node its share of the mask to
 * applyNodeChanges, whose op value of 0, 1 or 2 selects the handling, with 2 for removal.
 */
package unnamed;

public final class ModifierNodeUtils {
    /**
     * Class-to-mask cache filled by getNodeKindMask, so the long instanceof chain runs once per
     * node class; it is static, so entries are shared by all callers.
     */
    public static final ClassIntMap<Object> kindCache;

    static {
        ClassIntMap<Object> defaultMap = DefaultClassIntMap.INSTANCE;
        kindCache = new ClassIntMap<>(null);
    }

    /**
     * Gives a BaseFragment only the bits of its own selfKindSet, then removes those bits before
     * visiting its delegates, so a kind the fragment covers is not applied again by a delegate.
     * Example: mask 0b110 with selfKindSet 0b010 gives the fragment 0b010 and each delegate 0b100.
     * Other nodes simply get kindSet & mask.
     */
    public static final void propagateNodeMask(Modifier2.ModifierNode modifierNode, final int mask, int op) {
        if (modifierNode instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) modifierNode;
            final int myFlags = baseFragment.selfKindSet;
            final int thisNodeMask = myFlags & mask;
            applyNodeChanges(modifierNode, thisNodeMask, op);
            final int newMask = (mask & (~myFlags));
            Modifier2.ModifierNode node = baseFragment.delegate;
            while (node != null) {
                // Each delegate receives the same reduced mask; a nested fragment reduces it
                // further in its own call.
                propagateNodeMask(node, newMask, op);
                node = node.child;
            }
        } else {
            int i = modifierNode.kindSet & mask;
            applyNodeChanges(modifierNode, i, op);
        }
    }

    /**
     * Applies the invalidations selected by kindSet to a single node.
     * @param modifierNode - The node to invalidate
     * @param kindSet - The kinds to invalidate
     * @param op - The operation; 2 stands for a removed node
     */
    public static final void applyNodeChanges(Modifier2.ModifierNode modifierNode, final int kindSet, int op) {
        // op 0 proceeds only when the node asks for auto invalidation; ops 1 and 2 always proceed.
        if (op != 0 || modifierNode.shouldAutoInvalidate()) {
            final boolean contains = (kindSet & 0x2) != 0;
            // Bit 1 (measure) calls Q on the layout node, and on removal the node's coordinator is
            // also notified through onRemoved.
            if (contains) {
                if (modifierNode instanceof MeasureNode) {
                    MeasureNode measureNode = (MeasureNode) modifierNode;
                    androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(measureNode);
                    layoutNode.Q();
                    if (op == 2) {
                        NodeChainHelper.requireCoordinator(modifierNode, 2).onRemoved();
                    }
                }
            }
            if ((kindSet & (1 << 7)) != 0) {
                if (op != 2) {
                    final androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                    layoutNode.Q();
                }
            }
            if ((kindSet & (1 << 22)) != 0) {
                if (op != 2) {
                    final androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                    layoutNode.d0(false);
                }
            }
            if ((kindSet & (1 << 8)) != 0) {
                if (modifierNode instanceof ObserverNode) {
                    // The layout node's observer count goes up on op 1, goes down on op 2 and is
                    // left alone on op 0. Each insert must be matched by one removal to keep the
                    // count from drifting.
                    switch (op) {
                        case 1: {
                            androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                            final int observableModifierCount = layoutNode.b0;
                            layoutNode.j0(observableModifierCount + 1);
                            break;
                        }
                        case 2: {
                            androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                            final int observableModifierCount = layoutNode.b0;
                            layoutNode.j0(observableModifierCount - 1);
                            break;
                        }
                    }
                    if (op != 2) {
                        final androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                        // Registration needs a nonzero count together with three further
                        // layout-node checks, and it is skipped for a removed node.
                        final boolean shouldRead = layoutNode.b0 != 0 && !layoutNode.D() && !layoutNode.E() && !layoutNode.a0;
                        if (shouldRead) {
                            Owner ownerH = LayoutOwnerHelper.requireOwner(layoutNode);
                            ownerH.registerObservation(layoutNode);
                        }
                    }
                }
            }

            if ((kindSet & (1 << 2)) != 0 && modifierNode instanceof LifecycleListener) {
                ScopeCleaner.clean((LifecycleListener) modifierNode);
            }

            if ((kindSet & (1 << 3)) != 0 && modifierNode instanceof SemanticsModifierNode) {
                androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode(modifierNode);
                layoutNode.D = true;
            }
            // Bit 6 sets a boolean on the layout node's inner coordinator and, when present, one
            // on its wrapped object; nothing else is done for this kind.
            if ((kindSet & (1 << 6)) != 0 && modifierNode instanceof ValueTransformer) {
                androidx.compose.ui.node.e layoutNode = NodeChainHelper.requireLayoutNode((ValueTransformer) modifierNode);
                androidx.compose.ui.node.f innerCoordinator = layoutNode.S;
                innerCoordinator.p.C = true;
                androidx.compose.ui.node.h wrapped = innerCoordinator.q;
                if (wrapped != null) {
                    wrapped.I = true;
                }
            }
            if ((kindSet & (1 << 11)) != 0 && modifierNode instanceof TraversableNode) {
                TraversableNode traversableNode = (TraversableNode) modifierNode;
                // VisitResult.found is static shared state, so it is cleared before visiting;
                // otherwise a result left by an earlier call would start the focus search.
                VisitResult.found = null;
                traversableNode.visit(VisitResult.visitor);
                if (VisitResult.found != null) {
                    if (!(traversableNode.getNode().isAttached)) {
                        ConsistencyChecker.fail("visitChildren called on an unattached node");
                    }
                    // Pending nodes are kept on a stack and taken from its end.
                    final MutableVector<Modifier2.ModifierNode> child = new MutableVector<>(new Modifier2.ModifierNode[16]);
                    Modifier2.ModifierNode node = traversableNode.getNode().child;
                    // The search starts at the node's own child when there is one, else at the
                    // children collected by addNodeChildren.
                    if (node == null) {
                        NodeChainHelper.addNodeChildren(child, traversableNode.getNode());
                    } else {
                        child.add(node);
                    }
                    while (child.size != 0) {
                        Modifier2.ModifierNode lastNode = child.removeAt(child.size - 1);
                        // If this node's aggregateChildKindSet lacks bit 10, the search goes on
                        // into its children. Otherwise it walks along the child chain to the first
                        // node that has bit 10 in its own kindSet.
                        if ((lastNode.aggregateChildKindSet & (1 << 10)) == 0) {
                            NodeChainHelper.addNodeChildren(child, lastNode);
                        } else {
                            Modifier2.ModifierNode n = lastNode;
                            while (n != null) {
                                // Only the first matching node of a chain is processed, together
                                // with its delegates; the break then ends this chain and the stack
                                // loop continues.
                                if ((n.kindSet & (1 << 10)) != 0) {
                                    MutableVector<Modifier2.ModifierNode> pending = null;
                                    while (n != null) {
                                        if (n instanceof FocusOwnerNode) {
                                            final FocusOwnerNode focusOwnerNode = (FocusOwnerNode) n;
                                            Owner mOwner = NodeChainHelper.requireOwner(focusOwnerNode);
                                            final FocusOwner focusOwner = mOwner.getFocusOwner();
                                            focusOwner.invalidateTarget(focusOwnerNode);
                                        } else if ((n.kindSet & (1 << 10)) != 0 && n instanceof BaseFragment) {
                                            BaseFragment baseFragment = (BaseFragment) n;
                                            Modifier2.ModifierNode firstImportantDelegate = baseFragment.delegate;
                                            int count = 0;
                                            while (firstImportantDelegate != null) {
                                                if ((firstImportantDelegate.kindSet & (1 << 10)) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        n = firstImportantDelegate;
                                                    } else {
                                                        if (pending == null) {
                                                            pending = new MutableVector<Modifier2.ModifierNode>(new Modifier2.ModifierNode[16]);
                                                        }
                                                        if (n != null) {
                                                            pending.add(n);
                                                            n = null;
                                                        }
                                                        pending.add(firstImportantDelegate);
                                                    }
                                                }
                                                firstImportantDelegate = firstImportantDelegate.child;
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        n = NodeChainHelper.popNode(pending);
                                    }
                                    break;
                                } else {
                                    lastNode = lastNode.child;
                                    n = lastNode;
                                }
                            }
                        }
                    }
                }
            }
            if ((kindSet & (1 << 12)) != 0 && modifierNode instanceof FocusEventNode) {
                final FocusEventNode focusEventNode = (FocusEventNode) modifierNode;
                final Owner t = NodeChainHelper.requireOwner(focusEventNode);
                final FocusOwner focusOwner = t.getFocusOwner();
                focusOwner.invalidateEvent(focusEventNode);
            }
            // Bit 21 detach callbacks fire only on removal, after the other kinds above have been
            // handled.
            if ((kindSet & 0x200000) != 0 && modifierNode instanceof DetachableNode && op == 2) {
                ((DetachableNode) modifierNode).onDetach();
            }
        }
    }

    /**
     * Invalidates every kind of the given attached node and of its delegates.
     * @param node - The node to invalidate.
     */
    public static final void autoInvalidateNode(Modifier2.ModifierNode node) {
        // Precondition: the node must be attached; a violation is reported through
        // ConsistencyChecker.
        if (!(node.isAttached)) {
            ConsistencyChecker.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        // A mask of all ones with op 0 applies every kind bit, subject to the node's own
        // shouldAutoInvalidate.
        propagateNodeMask(node, ~0, 0);
    }

    /**
     * Builds the kind mask from an element's interfaces, with bit 0 always set. Example: an
     * element that is a PlaceableNode and a ClipNode gives 1 | 2 | 16 = 19. DragNode and
     * ScrollNode share bit 5.
     */
    public static final int calculateKindMask(Modifier2.Element element) {
        int mask = 0b1;
        if (element instanceof PlaceableNode) {
            mask |= 0b10;
        }
        if (element instanceof DisposableNode) {
            mask |= 0b100;
        }
        if (element instanceof SemanticsListener) {
            mask |= (1 << 3);
        }
        if (element instanceof ClipNode) {
            mask |= (1 << 4);
        }
        if (element instanceof DragNode || element instanceof ScrollNode) {
            mask |= (1 << 5);
        }
        if (element instanceof FocusTargetListener) {
            mask |= (1 << 12);
        }
        if (element instanceof ClearFocusNode) {
            mask |= (1 << 11);
        }
        if (element instanceof ModifierLocalConsumer) {
            mask |= (1 << 8);
        }
        if (element instanceof PlacementNode) {
            mask |= (1 << 6);
        }
        if (element instanceof BackwardsCompatNode) {
            mask |= (1 << 22);
        }
        if (element instanceof ParentDataElement) {
            mask |= (1 << 7);
        }
        if (element instanceof LocalNode) {
            mask |= (1 << 19);
        }
        return mask;
    }

    public static final int getNodeKindMask(Modifier2.ModifierNode node) {
        int mask = node.kindSet;
        // A nonzero kindSet is taken as already computed; only 0 falls through to the cache and
        // the instanceof checks.
        if (mask != 0) {
            return mask;
        }
        // Calculates the mask from the type of node and caches it per class.
        Class kClass = node.getClass();
        int index = ModifierNodeUtils.kindCache.indexOf(kClass);
        if (index >= 0) {
            return ModifierNodeUtils.kindCache.values[index];
        }
        // Bit 0 is always set, so a computed mask is never 0.
        mask = 0b1;
        if (node instanceof MeasureNode) {
            mask |= 0b10;
        }
        if (node instanceof LifecycleListener) {
            mask |= (1 << 2);
        }
        if (node instanceof SemanticsModifierNode) {
            mask |= (1 << 3);
        }
        if (node instanceof DrawNode) {
            mask |= (1 << 4);
        }
        if (node instanceof KeyInputNode) {
            mask |= (1 << 5);
        }
        if (node instanceof ValueTransformer) {
            mask |= (1 << 6);
        }
        // A ParentDataNode gets both bit 7 and bit 22; FrameListener adds bit 7 only for nodes
        // that are not a ParentDataNode.
        if (node instanceof ParentDataNode) {
            mask |= (1 << 7) | (1 << 22);
        } else if (node instanceof FrameListener) {
            mask |= (1 << 7);
        }
        if (node instanceof ObserverNode) {
            mask |= (1 << 8);
        }
        if (node instanceof GlobalPositionNode) {
            mask |= (1 << 9);
        }
        if (node instanceof FocusOwnerNode) {
            mask |= (1 << 10);
        }
        if (node instanceof TraversableNode) {
            mask |= (1 << 11);
        }
        if (node instanceof FocusEventNode) {
            mask |= (1 << 12);
        }
        if (node instanceof KeyEventListener) {
            mask |= (1 << 13);
        }
        if (node instanceof SemanticsOwnerNode) {
            mask |= (1 << 14);
        }
        if (node instanceof LifecycleAware) {
            mask |= (1 << 15);
        }
        if (node instanceof WifiStateListener) {
            mask |= (1 << 17);
        }
        if (node instanceof LayoutAwareNode) {
            mask |= (1 << 18);
        }
        if (node instanceof LocalNode) {
            mask |= (1 << 19);
        }
        if (node instanceof CompositionLocalNode) {
            mask |= (1 << 20);
        }
        if (node instanceof DetachableNode) {
            mask |= (1 << 21);
        }
        if (node instanceof RemeasureNode) {
            mask |= (1 << 23);
        }
        // Stores the mask for this class, so the next node of the same class returns early from
        // the index lookup.
        kindCache.put(mask, kClass);
        return mask;
    }

    /**
     * Returns the kind set of the node, combined with the kind sets of all its delegates.
     */
    public static final int computeAggregateMask(Modifier2.ModifierNode modifierNode) {
        // Nested fragments are handled by recursion, and delegates are visited in chain order
        // through child; a plain node falls back to getNodeKindMask.
        if (modifierNode instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) modifierNode;
            int mask = baseFragment.selfKindSet;
            Modifier2.ModifierNode child = baseFragment.delegate;
            while (child != null) {
                mask |= computeAggregateMask(child);
                child = child.child;
            }
            return mask;
        } else {
            return getNodeKindMask(modifierNode);
        }
    }

    /**
     * Uses the non-short-circuit | on booleans, so both tests run; for example a mask of 1 << 22
     * alone returns true.
     */
    public static final boolean needsLayoutOrDraw(int kindMask) {
        return ((kindMask & (1 << 7)) != 0) | ((kindMask & (1 << 22)) != 0);
    }

}
