/*
 * Names the ad network keys found in the strategy config's vendor fields; each value is a
 * lower-case string, and NOVEL_REWARD's value is novel.
 */
package vendor;

/** The vendor keys of the strategy config (AdConfig.vendors, VendorConfig.vendor). */
public class AdVendors {
    public static final String GDT = "gdt";
    public static final String CSJ = "csj";
    public static final String BAIDU = "baidu";
    public static final String KS = "ks";
    public static final String SIGMOB = "sigmob";
    public static final String JD = "jd";
    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String TANX = "tanx";
    public static final String NOVEL_REWARD = "novel";
    public static final String MEISHU = "meishu";
    public static final String PROVIDER = "provider";
}
