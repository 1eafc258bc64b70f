package app.bootstrap

/**
 * The app carries no analytics SDK, so there is nothing to start.
 */
object AnalyticsInitializer {
    fun initAnalytics() {
    }
}
