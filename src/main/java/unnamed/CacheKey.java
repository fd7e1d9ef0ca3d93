/*
 * Builds string cache keys from two non-null parts: ColonCacheKey joins them with a colon and
 * ConcatCacheKey joins them directly, and toString returns the same text as getKey. Each key
 * equals only a key of the same subclass with matching parts, and hashes as 31 times first's hash
 * plus second's hash.
 */
package unnamed;

public abstract class CacheKey {

    public static final class ColonCacheKey extends CacheKey {
        public final String first;
        public final String second;

        public ColonCacheKey(String str, String str2) {
            // getClass on each argument throws NullPointerException for null, so both parts are
            // always set.
            str.getClass();
            str2.getClass();
            this.first = str;
            this.second = str2;
        }

        @Override // unnamed.CacheKey
        public final String getKey() {
            // For first "user" and second "42" the key is "user:42".
            return this.first + ":" + this.second;
        }

        @Override
        public final int hashCode() {
            return this.second.hashCode() + (this.first.hashCode() * 31);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColonCacheKey)) {
                return false;
            }
            ColonCacheKey colonCacheKey = (ColonCacheKey) obj;
            if (!dn2.a(this.first, colonCacheKey.first)) {
                return false;
            }
            return dn2.a(this.second, colonCacheKey.second);
        }
    }

    public static final class ConcatCacheKey extends CacheKey {
        public final String first;
        public final String second;

        public ConcatCacheKey(String str, String str2) {
            str.getClass();
            str2.getClass();
            this.first = str;
            this.second = str2;
        }

        @Override // unnamed.CacheKey
        public final String getKey() {
            // Unlike the colon form, different splits give the same text: ("ab","c") and
            // ("a","bc") both yield "abc", yet the two keys are not equal.
            return this.first + this.second;
        }

        @Override
        public final int hashCode() {
            return this.second.hashCode() + (this.first.hashCode() * 31);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A ColonCacheKey with the same parts is never equal here, because the subclass must
            // match.
            if (!(obj instanceof ConcatCacheKey)) {
                return false;
            }
            ConcatCacheKey concatCacheKey = (ConcatCacheKey) obj;
            if (!dn2.a(this.first, concatCacheKey.first)) {
                return false;
            }
            return dn2.a(this.second, concatCacheKey.second);
        }
    }

    public abstract String getKey();

    @Override
    public final String toString() {
        return getKey();
    }
}
