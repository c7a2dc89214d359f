package vchat.common.manager

import java.util.Locale

/**
 * The countries a user can give as nation: the ISO 3166 countries this device knows, numbered from
 * 1 in ISO code order (the number is what UserInfo.nation holds), named in the device language.
 * No flag art ships, so flag is empty.
 */
class CountryManager private constructor() {

    data class Country(val id: Int, val code: String, val flag: String, val name: String)

    private val countries: List<Country> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Locale.getISOCountries().mapIndexed { index, code ->
            Country(index + 1, code, "", Locale("", code).displayCountry)
        }
    }

    fun getCountryList(): List<Country> = countries

    /** Keyed by Country.id. */
    fun getCountryMap(): Map<Int, Country> = countries.associateBy { it.id }

    companion object {
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CountryManager() }

        @JvmStatic
        fun getInstance(): CountryManager = single

        /** The same instance, under the name other callers use. */
        @JvmStatic
        fun getLazyInstance(): CountryManager = single
    }
}
