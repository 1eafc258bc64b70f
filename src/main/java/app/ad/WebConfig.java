package app.ad;

/** One entry of the strategy config's web-page map (AdConfig.webs). Nothing reads its fields yet. */
public class WebConfig {
}
