package g4;

public class Vendors {
    /** Vendor keys whose 6000 errors carry the network's own code after a full-width colon. */
    public static final String WRAPPED_ERROR_PREFIX = vendor.AdVendors.GDT;
}
