/*
 * Keeps the user's chosen calling code in memory, starting at 86 and lost when the process ends,
 * and builds region lists of (string resource id, calling code) pairs. Each call to a region
 * function makes a new mutable list, so a caller may sort or filter it without touching other
 * callers. all joins the eight regions in one fixed order. Some codes are shared, so a code alone
 * does not pick out one country.
 */
package areacode

import com.point.jkyd.R

/**
 * Country calling codes by region, each as (country name string, calling code), and the code
 * that the user picked last (China, 86, until then).
 */
object AreaCodeStore {
    /**
     * Reads made before any setAreaCode return 86.
     */
    private var areaCode = 86

    fun areaCode(): Int = areaCode

    /**
     * Any int is accepted; nothing checks it against the lists below.
     */
    fun setAreaCode(code: Int) {
        areaCode = code
    }

    /**
     * Asia leads with China at 86, the same as the default pick.
     */
    fun asia(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.chinese to 86,
        R.string.hong_kong to 852,
        R.string.macao to 853,
        R.string.taiwan to 886,
        R.string.japan to 81,
        R.string.korea to 82,
        R.string.singapore to 65,
        R.string.malaysia to 60,
        R.string.thailand to 66,
        R.string.vietnam to 84,
        R.string.indonesia to 62,
        R.string.philippines to 63,
        R.string.india to 91,
        R.string.pakistan to 92,
        R.string.bangladesh to 880,
        R.string.sri_lanka to 94,
        R.string.nepal to 977,
        R.string.myanmar to 95,
        R.string.cambodia to 855,
        R.string.laos to 856,
        R.string.brunei to 673,
        R.string.mongolia to 976
    )

    /**
     * The United States and Canada share code 1. The Dominican Republic and the Bahamas are stored
     * as 1 joined with their area code, as 1809 and 1242.
     */
    fun northAmerica(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.united_states to 1,
        R.string.canada to 1,
        R.string.mexico to 52,
        R.string.cuba to 53,
        R.string.dominican_republic to 1809,
        R.string.costa_rica to 506,
        R.string.el_salvador to 503,
        R.string.guatemala to 502,
        R.string.haiti to 509,
        R.string.honduras to 504,
        R.string.nicaragua to 505,
        R.string.panama to 507,
        R.string.bahamas to 1242,
        R.string.netherlands_antilles to 599
    )

    /**
     * Russia's 7 is also Kazakhstan's code in westAsia, so all holds two entries with code 7.
     */
    fun europe(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.united_kiongdom to 44,
        R.string.france to 33,
        R.string.germany to 49,
        R.string.italy to 39,
        R.string.spain to 34,
        R.string.portugal to 351,
        R.string.netherlands to 31,
        R.string.belgium to 32,
        R.string.luxembourg to 352,
        R.string.switzerland to 41,
        R.string.austria to 43,
        R.string.ireland to 353,
        R.string.denmark to 45,
        R.string.norway to 47,
        R.string.sweden to 46,
        R.string.finland to 358,
        R.string.poland to 48,
        R.string.czech_republic to 420,
        R.string.slovakia to 421,
        R.string.slovenia to 386,
        R.string.croatia to 385,
        R.string.serbia to 381,
        R.string.albania to 355,
        R.string.greece to 30,
        R.string.bulgaria to 359,
        R.string.romania to 40,
        R.string.ukraine to 380,
        R.string.belarus to 375,
        R.string.russia to 7,
        R.string.latvia to 371,
        R.string.lithuania to 370,
        R.string.cyprus to 357,
        R.string.monaco to 377,
        R.string.andorra to 376,
        R.string.gibraltar to 350
    )

    fun oceania(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.australia to 61,
        R.string.new_zealand to 64,
        R.string.fiji to 679,
        R.string.papua to 675
    )

    /**
     * Central Asian and Caucasus states, listed apart from the rest of Asia.
     */
    fun westAsia(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.kazakhstan to 7,
        R.string.kyrgyz to 996,
        R.string.tajikistan to 992,
        R.string.turkmenistan to 993,
        R.string.uzbekistan to 998,
        R.string.afghanistan to 93,
        R.string.armenia to 374,
        R.string.azerbaijan to 994
    )

    /**
     * The dubai entry carries 971, the United Arab Emirates code.
     */
    fun middleEast(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.dubai to 971,
        R.string.saudi_arabia to 966,
        R.string.iran to 98,
        R.string.iraq to 964,
        R.string.israel to 972,
        R.string.jordan to 962,
        R.string.kuwait to 965,
        R.string.oman to 968,
        R.string.qatar to 974,
        R.string.bahrain to 973,
        R.string.syria to 963,
        R.string.yemen to 967,
        R.string.palestine to 970
    )

    fun southAmerica(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.brazil to 55,
        R.string.argentina to 54,
        R.string.chile to 56,
        R.string.colombia to 57,
        R.string.peru to 51,
        R.string.venezuela to 58,
        R.string.ecuador to 593,
        R.string.bolivia to 591,
        R.string.paraguay to 595,
        R.string.uruguay to 598
    )

    /**
     * congo (243) and congo_rep (242) are two countries with separate codes.
     */
    fun africa(): MutableList<Pair<Int, Int>> = mutableListOf(
        R.string.egypt to 20,
        R.string.south_africa to 27,
        R.string.nigeria to 234,
        R.string.kenya to 254,
        R.string.ethiopia to 251,
        R.string.ghana to 233,
        R.string.morocco to 212,
        R.string.algeria to 213,
        R.string.angola to 244,
        R.string.benin to 229,
        R.string.botswana to 267,
        R.string.cameroon to 237,
        R.string.congo to 243,
        R.string.congo_rep to 242,
        R.string.djibouti to 253,
        R.string.ivory_coast to 225,
        R.string.madagascar to 261,
        R.string.malawi to 265,
        R.string.mali to 223,
        R.string.mauritius to 230,
        R.string.mozambique to 258,
        R.string.namibia to 264,
        R.string.niger to 227,
        R.string.rwanda to 250,
        R.string.senegal to 221,
        R.string.sierra_leone to 232,
        R.string.sudan to 249,
        R.string.tanzania to 255,
        R.string.uganda to 256,
        R.string.zambia to 260,
        R.string.zimbabwe to 263
    )

    /**
     * The order of regions fixes the order of entries, and duplicates are kept. For example, a
     * first-match lookup of code 1 finds united_states before canada.
     */
    fun all(): MutableList<Pair<Int, Int>> =
        (asia() + northAmerica() + europe() + oceania() + westAsia() + middleEast() + southAmerica() + africa()).toMutableList()
}
