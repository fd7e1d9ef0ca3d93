/*
 * Six feature constants with no fields. Only their names and ordinals set them apart.
 */
package unnamed;

public enum MlKitFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING,;

    MlKitFeature() {

    }
}
