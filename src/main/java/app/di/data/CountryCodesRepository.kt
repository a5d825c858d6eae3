package app.di.data

import android.content.Context
import app.data.CountryCodesSource
import app.text.RawResourceJson
import com.mivania.meldavex.data.dto.ValidCountryCodesDTO
import com.squareup.moshi.Moshi

/**
 * The valid country codes, parsed once from the raw JSON resource [resId] and then kept.
 */
class CountryCodesRepository(
    private val context: Context,
    private val moshi: Moshi,
    private val resId: Int,
) : CountryCodesSource {
    private var countryCodes: ValidCountryCodesDTO? = null

    override fun getCountryCodes(): List<String>? = RawResourceJson.getOrParseRawJson(
        context, resId, countryCodes, moshi.adapter(ValidCountryCodesDTO::class.java)
    ).also { countryCodes = it }?.codes
}
