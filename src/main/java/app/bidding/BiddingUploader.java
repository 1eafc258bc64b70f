/*
 * Sends an HTTP GET to the win-notice URL of each exposed ad, logging any reply and reporting any
 * failure for that ad. Callers use the lazily created shared instance, and NetWorkManager answers
 * each request through a callback.
 */
package app.bidding;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.net.NetWorkManager;
import com.alimm.tanx.core.net.bean.RequestBean;
import com.alimm.tanx.core.net.callback.NetWorkCallBack;
import com.alimm.tanx.core.ut.impl.TanxBaseUt;
import com.alimm.tanx.core.utils.LogUtils;

import java.util.List;

public class BiddingUploader {

    public static BiddingUploader instance;

    /**
     * Creates the shared instance lazily and checks for null again under the class lock, so two
     * threads that both pass the first check build only one instance.
     */
    public static BiddingUploader getInstance() {
        if (instance == null) {
            synchronized(BiddingUploader.class) {
                if (instance == null) {
                    instance = new BiddingUploader();
                }
            }
        }
        return instance;
    }
    /**
     * A null list does nothing, and each ad has its own try block, so one failing ad does not stop
     * the rest.
     */
    public void uploadWinNotices(List<ITanxAd> exposedAds){
        if(exposedAds!=null){
            for(ITanxAd ad:exposedAds){
                try {
                    // A missing bid info throws here, and the catch below then skips just this ad.
                    String winNotice = ad.getBidInfo().getWinNoticeUrl();
                    RequestBean requestBean = new RequestBean().setUrl(winNotice).build();
                    requestBean.setOverrideError(true);
                    NetWorkManager.getInstance().sendHttpGet(requestBean, Object.class, false, false, new NetWorkCallBack() {
                        @Override
                        public void succ(Object o) {
                            LogUtils.d("BiddingUpload",o.toString());
                        }

                        @Override
                        public void error(String errCode,String msg) {
                            LogUtils.d("BiddingUpload",msg);
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("BiddingUpload",e);
                    // Besides the local log, the stack trace is also reported as an error event
                    // under the same tag.
                    TanxBaseUt.utError("BiddingUpload", LogUtils.getStackTraceMessage(e), "");
                }
            }
        }
    }
}
