/*
 * Turns a vendor type string into a fresh ad adapter instance by comparing it against the vendor
 * constants in a fixed order. Each call builds a new adapter, so callers do not share adapter
 * state through this factory.
 */
package app.config;

import ad.tanx.adapter.AdAdapter;
import ad.tanx.adapter.AdProvider;
import ad.adapter.BaiduAdapter;
import ad.adapter.CsjAdapter;
import ad.adapter.GdtAdapter;
import ad.adapter.HuaweiAdapter;
import ad.adapter.JdAdapter;
import ad.tanx.adapter.KsAdAdapter;
import ad.tanx.adapter.MeishuAdapter;
import ad.tanx.adapter.NovelRewardAdapter;
import ad.adapter.OppoAdapter;
import ad.adapter.SigmobAdapter;
import ad.tanx.adapter.TanxAdapter;
import ad.adapter.VivoAdapter;

import vendor.AdVendors;

public class ComponentFactory {

    /**
     * 根据类型字符串创建组件
     * @param type 组件类型标识
     * @return 对应的广告适配器，type不匹配任何已知组件时返回null
     */
    public static AdAdapter createComponent(String type) {

        // The constant is the receiver of equals, so a null type matches nothing and falls through
        // to the null result.
        if (AdVendors.GDT.equals(type)) {
            return new GdtAdapter();
        }
        if (AdVendors.CSJ.equals(type)) {
            return new CsjAdapter();
        }
        if (AdVendors.BAIDU.equals(type)) {
            return new BaiduAdapter();
        }
        if (AdVendors.KS.equals(type)) {
            return new KsAdAdapter();
        }
        if (AdVendors.SIGMOB.equals(type)) {
            return new SigmobAdapter();
        }
        if (AdVendors.JD.equals(type)) {
            return new JdAdapter();
        }
        if (AdVendors.HUAWEI.equals(type)) {
            return new HuaweiAdapter();
        }
        if (AdVendors.OPPO.equals(type)) {
            return new OppoAdapter();
        }
        if (AdVendors.VIVO.equals(type)) {
            return new VivoAdapter();
        }
        if (AdVendors.TANX.equals(type)) {
            return new TanxAdapter();
        }
        if (AdVendors.NOVEL_REWARD.equals(type)) {
            return new NovelRewardAdapter();
        }
        if (AdVendors.MEISHU.equals(type)) {
            return new MeishuAdapter();
        }
        if (AdVendors.PROVIDER.equals(type)) {
            return new AdProvider();
        }

        // An unknown vendor yields null rather than an exception, so callers must check before
        // using the adapter. Adding a vendor needs both a constant and a branch here.
        return null;
    }
}
