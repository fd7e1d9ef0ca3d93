/*
 * BaseProcessorConfig variant that carries an extra list of PathData property holders. Its Builder
 * fills the inherited fields plus a default list that holds one holder for PathData(0), and build
 * passes everything to the constructor. newState creates a State whose entries animator is built
 * from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProcessorConfig extends BaseProcessorConfig {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Stored as passed, without copying, so later changes to the caller's list show through.
     */
    public final List<PropertyHolder<?, PathData>> items;

    public ProcessorConfig(
            ArrayList listA,
            ArrayList listB,
            ArrayList listC,
            ArrayList listD,
            ArrayList listE,
            ArrayList listF,
            ArrayList listG,
            ArrayList listH,
            SharedSpec sharedSpecA,
            ArrayList listI,
            ArrayList listJ,
            SharedSpec sharedSpecB,
            ArrayList listK,
            ArrayList listL,
            ArrayList listM,
            ArrayList listN,
            ArrayList listO,
            StartSpec startSpec,
            EndSpec endSpec,
            ArrayList listP,
            ArrayList listQ,
            ArrayList listR,
            OptionSpec optionSpec,
            boolean flag,
            ArrayList items) {
        super(
                listA,
                listB,
                listC,
                listD,
                listE,
                listF,
                listG,
                listH,
                sharedSpecA,
                listI,
                listJ,
                sharedSpecB,
                listK,
                listL,
                listM,
                listN,
                listO,
                startSpec,
                endSpec,
                listP,
                listQ,
                listR,
                optionSpec,
                flag);
        this.items = items;
    }

    @Override
    public final ProcessorSpec.State newState(AnimatorGroup group) {
        // getClass serves as a null check: a null group throws NullPointerException here, before
        // the State is built.
        group.getClass();
        return new ProcessorConfig.State(group, this);
    }

    public static final class State extends BaseProcessorConfig.State {

        public final KeyframeAnimator<PathData> entries;

        public State(AnimatorGroup group, ProcessorConfig config) {
            super(group, config);
            entries = createAnimator(config.items);
        }
    }

    public static final class Builder extends BaseProcessorConfig.Builder {

        /**
         * Created once per builder, so every config built by the same builder shares this one
         * list.
         */
        public final ArrayList defaults;

        @Override
        public final ProcessorSpec.Builder getBuilder() {
            // Returns the builder itself, since the constructor sets owner to this.
            return owner;
        }

        public final Builder owner;

        @Override
        public final ProcessorSpec build() {
            // Each call makes a new ProcessorConfig from the builder's current inherited fields
            // and the shared defaults list.
            return new ProcessorConfig(
                    listA,
                    listB,
                    listC,
                    listD,
                    listE,
                    listF,
                    listG,
                    listH,
                    sharedSpecA,
                    listI,
                    listJ,
                    sharedSpecB,
                    listK,
                    listL,
                    listM,
                    listN,
                    listO,
                    startSpec,
                    endSpec,
                    listP,
                    listQ,
                    listR,
                    optionSpec,
                    flag,
                    defaults);
        }

        public Builder() {
            ProcessorSpec.Factory factory = ProcessorSpec.factory;
            PropertyHolder[] holders = new PropertyHolder[1];
            PathData path = new PathData(0);
            // Null check on the shared factory; it throws NullPointerException if the factory is
            // null.
            factory.getClass();
            holders[0] = ProcessorSpec.Factory.of(path);
            // Turns the one-element holder array into the default items list.
            this.defaults = VisibilityUtils.arrayListOf(holders);
            this.owner = this;
        }
    }
}
