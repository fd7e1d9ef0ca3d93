/*
 * Holds JSR-305 validation levels: a global one, a migration one and a per-annotation map that is
 * always empty here. Equality, hash and string form are value-based over those three fields.
 * allIgnore is computed once in the constructor and is true only when both levels are IGNORE.
 */
package unnamed;

import java.util.Map;

public final class Jsr305Settings {
    public final boolean allIgnore;

    public final ValidationMode globalLevel;

    public final ValidationMode migrationLevel;

    public final Map<FqName, ValidationMode> userDefinedLevelForSpecificAnnotation;

    public Jsr305Settings(ValidationMode globalLevel, ValidationMode migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevelForSpecificAnnotation = EmptyMap.INSTANCE;
        IndexedLambda initializer = new IndexedLambda(this, (byte) 4);
        new LazyValue<>(initializer);
        boolean z = true;
        // For example, a global level of IGNORE with any migration level other than IGNORE makes
        // allIgnore false.
        if (this.globalLevel != ValidationMode.IGNORE || this.migrationLevel != ValidationMode.IGNORE) {
            z = false;
        }
        this.allIgnore = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) other;
        // Levels are compared by identity with !=, while the map goes through Intrinsics.areEqual,
        // which tolerates null.
        if (this.globalLevel != jsr305Settings.globalLevel || this.migrationLevel != jsr305Settings.migrationLevel || !Intrinsics.areEqual(this.userDefinedLevelForSpecificAnnotation, jsr305Settings.userDefinedLevelForSpecificAnnotation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // globalLevel is dereferenced directly and so must be non-null, while a null
        // migrationLevel hashes as 0.
        int hashCode = this.globalLevel.hashCode() * 31;
        ValidationMode validationMode = this.migrationLevel;
        return ((hashCode + (validationMode == null ? 0 : validationMode.hashCode())) * 31) + this.userDefinedLevelForSpecificAnnotation.hashCode();
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ')';
    }
}
