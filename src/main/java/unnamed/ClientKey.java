/*
 * Value key made of a required name and an enabled flag. equals and hashCode also take in the
 * literal package string, a null slot and 4225. These are the same for every instance, so only
 * name and enabled tell two keys apart.
 */
package unnamed;

import java.util.Arrays;

public final class ClientKey {
    public final String name;

    public final boolean enabled;

    public ClientKey(String name, boolean enabled) {
        Assertions.checkNotNull(name);
        this.name = name;
        Assertions.checkNotNull("com.google.android.gms");
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClientKey) {
            ClientKey clientKey = (ClientKey) obj;
            if (Equality.equal(this.name, clientKey.name) && Equality.equal("com.google.android.gms", "com.google.android.gms") && Equality.equal(null, null) && this.enabled == clientKey.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant entries add the same amount to every hash, so keys with equal name and
        // enabled always hash equally, matching equals.
        return Arrays.hashCode(new Object[]{this.name, "com.google.android.gms", null, 4225, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        String str = this.name;
        if (str == null) {
            Assertions.fail(null);
            throw null;
        }
        return str;
    }
}
