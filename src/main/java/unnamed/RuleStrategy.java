package unnamed;

public final class RuleStrategy extends ar1.a {
    public final cf4 fallbackQuality;
    public final boolean fallbackRule;

    public RuleStrategy(cf4 fallbackQuality, int fallbackRule) {
        // throw null keeps the constructor from completing when fallbackQuality is null.
        if (fallbackQuality == null) {
            eg.n("Null fallbackQuality");
            throw null;
        }
        this.fallbackQuality = fallbackQuality;
        // Any nonzero value counts as true, and b() then reports 1, so 5 comes back as 1.
        this.fallbackRule = fallbackRule != 0;
    }

    @Override
    public final cf4 a() {
        return this.fallbackQuality;
    }

    @Override
    public final int b() {
        return this.fallbackRule ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ar1.a with the same accessor values compares equal, not only RuleStrategy.
        if (obj instanceof ar1.a) {
            ar1.a other = (ar1.a) obj;
            if (this.fallbackQuality.equals(other.a()) && (this.fallbackRule ? 1 : 0) == other.b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This uses the same two values as equals, so equal objects hash alike.
        return ((this.fallbackQuality.hashCode() ^ 1000003) * 1000003) ^ (this.fallbackRule ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RuleStrategy{fallbackQuality=");
        builder.append(this.fallbackQuality);
        builder.append(", fallbackRule=");
        return f9.b(this.fallbackRule ? 1 : 0, "}", builder);
    }
}
