package unnamed

/**
 * Marks a generated REST model class (HelperStandbyAutoTurnOff). Nothing in the tree reads it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ModelMarker
