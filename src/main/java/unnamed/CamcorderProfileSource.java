package unnamed;

import android.media.CamcorderProfile;

/**
 * Interface to get available CamcorderProfile
 */
public interface CamcorderProfileSource {
	boolean hasProfile(int quality, int highSpeed);

	/**
	 * Takes the same quality and highSpeed pair that hasProfile checks.
	 */
	CamcorderProfile getCamcorderProfile(int quality, int highSpeed);
}
