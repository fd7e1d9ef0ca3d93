package unnamed;

public final class ServiceFactory implements ProviderFactory2 {
    @Override
    public Object provide(ProviderRegistry registry) {
        return new ServiceHolder(registry.get(ServiceKey.class));
    }

    // MurmurHash3 mixing step for a single 32-bit block
    public static int scrambleHash(int value) {
        // Both multiplications wrap on int overflow, and the mix relies on that wrapping.
        return Integer.rotateLeft(value * -862048943, 15) * 461845907;
    }
}
