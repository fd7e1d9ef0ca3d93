/*
 * Three-argument composable function that emits one layout node padded by the given PaddingSpec
 * and runs a preview composable inside it through ReflectiveInvoker. The third argument is a mask
 * of change bits, updated from whether the composer saw the padding change. When shouldExecute
 * allows it, the node gets a top-start box measure policy, the current locals, the compound key
 * hash and the padded modifier before the call; otherwise the group is skipped.
 */
package unnamed;

import androidx.compose.ui.node.e$a;
import androidx.compose.ui.tooling.PreviewActivity;

public final class PreviewContent implements TriFunction {
    public final String packageName;
    public final IntState indexProvider;
    public final Object[] params;
    public final String sourceFile;

    public PreviewContent(String str, String str2, Object[] objArr, IntState intState) {
        this.packageName = str;
        this.sourceFile = str2;
        this.params = objArr;
        this.indexProvider = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingSpec padding = (PaddingSpec) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        int previewFlag = PreviewActivity.I;
        // When neither bit of 6 is set, the padding's change state is added: 4 if the composer
        // reports it changed, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // E.g. changed 0 with unchanged padding becomes 2, and (2 & 0x13) = 2 ≠ 18 passes true.
        // Changed 16 becomes 18, and 18 & 0x13 = 18 passes false.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            UiModifier modifier = VisibilityUtils.padding(UiModifier.Companion.INSTANCE, padding);
            LayoutPolicy boxMeasurePolicy = BoxPolicies.measurePolicyFor(AlignmentSet.Presets.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash());
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierSupport.materialize(composer, modifier);
            UiNodeOps.companion.getClass();
            e$a factory = UiNodeOps.Setters.factory;
            if (composer.applier() == null) {
                ApplierErrors.invalidApplier();
                throw null;
            }
            // startReusableNode() is closed by endNode() below. A new node is created from factory
            // while inserting; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ParcelWriter.write(composer, UiNodeOps.Setters.setMeasurePolicy, boxMeasurePolicy);
            ParcelWriter.write(composer, UiNodeOps.Setters.setLocals, locals);
            ParcelWriter.writeInt(composer, compositeKeyHash, UiNodeOps.Setters.setKeyHash);
            ParcelWriter.init(composer, UiNodeOps.Setters.applyInit);
            ParcelWriter.write(composer, UiNodeOps.Setters.setModifier, materialized);
            Object[] args = new Object[1];
            // The argument is picked by indexProvider's value at the time of the call. An index
            // outside params throws ArrayIndexOutOfBoundsException.
            int index = this.indexProvider.intValue();
            args[0] = this.params[index];
            ReflectiveInvoker.invokeComposable(this.packageName, this.sourceFile, composer, args);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
