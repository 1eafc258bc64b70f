package ad.adapter;

/** Named by ComponentFactory; no adapter code or SDK in this build. */
public class GdtAdapter extends AbsentSdkAdapter {
}
