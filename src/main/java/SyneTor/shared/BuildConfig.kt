/*
 * Holds two compile-time string constants, named as production and development API keys.
 */
package SyneTor.shared

object BuildConfig {
    const val PROD_API_KEY = "YOUR_PROD_API_KEY"
    const val DEV_API_KEY = "YOUR_DEV_API_KEY"
}
