/*
 * Holds an address and an optional sub-address as byte arrays. y reads them from an input buffer,
 * B writes them back in the same order, and z renders both as text joined by one space.
 */
package unnamed;

public final class AddressOption extends oi4 {
    private byte[] address;
    private byte[] subAddress;

    @Override
    public final void B(az0 outputBuffer, ds0 writeContext, boolean z) {
        outputBuffer.f(this.address);
        byte[] bArr = this.subAddress;
        if (bArr != null) {
            outputBuffer.f(bArr);
        }
    }

    @Override
    public final void y(yy0 inputBuffer) {
        this.address = inputBuffer.c();
        // The sub-address is read only when bytes remain after the address, so a buffer holding
        // one field leaves it null and B then writes just the address.
        if (inputBuffer.a.remaining() > 0) {
            this.subAddress = inputBuffer.c();
        }
    }

    @Override
    public final String z() {
        StringBuilder sb = new StringBuilder(oi4.a(this.address, true));
        if (this.subAddress != null) {
            sb.append(" ");
            sb.append(oi4.a(this.subAddress, true));
        }
        return sb.toString();
    }
}
