/*
 * Reads and writes StripeKeyDTO as a JSON object, one field at a time. Moshi supplies delegate
 * adapters for Int, String, nullable String and List<LinkDTO> once, when the adapter is built.
 * fromJson gathers values into nullable locals and builds the DTO only after the whole object is
 * read. It throws JsonDataException when a required field is null or absent. toJson writes all
 * eight names in a fixed order.
 */
package data.entities.appconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.dto.common.LinkDTO

internal class StripeKeyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<StripeKeyDTO>() {

    /**
     * The position of each name is the index that selectName returns, matched by the when branches
     * 0 to 7. Reordering this list without also changing those branches sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
	"parameterId",
	"code",
	"dataType",
	"value",
	"descrption",
	"fromDate",
	"toDate",
	"links"
	)
    /**
     * The trailing name is used only in error messages from the delegate adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),"parameterId"
        )
	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),"code"
        )
	/**
	 * Shared by fromDate and toDate, and it passes a JSON null through as a Kotlin null.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),"fromDate"
        )
	private val listOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>> =
            moshi.adapter<List<LinkDTO>>(
                Types.newParameterizedType(List::class.java, LinkDTO::class.java), emptySet(),
                "links"
                )

	override fun toString(): String {
		// The capacity of 34 is exactly the length of "GeneratedJsonAdapter(StripeKeyDTO)", which
		// is 21 + 12 + 1.
		return buildString(34) {
			append("GeneratedJsonAdapter(").append("StripeKeyDTO").append(')')
		}
	}

	/**
	 * A null local means the key has not been seen yet. If a key appears twice, the later value
	 * overwrites the earlier one.
	 */
	override fun fromJson(reader: JsonReader): StripeKeyDTO {
		var parameterId: Int? = null
		var code: String? = null
		var dataType: String? = null
		var value: String? = null
		var descrption: String? = null
		var fromDate: String? = null
		var toDate: String? = null
		var links: List<LinkDTO>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for a required field fails here at once. An absent field
				// fails only after the loop.
				0 -> parameterId = intAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("parameterId", "parameterId", reader)
				1 -> code = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("code", "code", reader)
				2 -> dataType = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("dataType", "dataType", reader)
				3 -> value = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("value__", "value", reader)
				4 -> descrption = stringAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("descrption", "descrption", reader)
				// Both a JSON null and a missing key leave fromDate null, with no error.
				5 -> fromDate = nullableStringAdapter.fromJson(reader)
				6 -> toDate = nullableStringAdapter.fromJson(reader)
				7 -> links = listOfLinkDTOAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("links", "links", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// selectName returned -1 without consuming the name, so the name and its value
					// are both skipped, and any nested structure is skipped whole.
					reader.skipValue()
				}
			}
		}
		// Consumes the closing brace before the required fields are checked.
		reader.endObject()
		return StripeKeyDTO(
			parameterId = parameterId ?: throw Util.missingProperty("parameterId", "parameterId", reader),
			code = code ?: throw Util.missingProperty("code", "code", reader),
			dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
			value = value ?: throw Util.missingProperty("value__", "value", reader),
			descrption = descrption ?: throw Util.missingProperty("descrption", "descrption", reader),
			fromDate = fromDate,
			toDate = toDate,
			links = links ?: throw Util.missingProperty("links", "links", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: StripeKeyDTO?) {
		// A null DTO has no object form here, so callers must wrap this adapter in nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("parameterId")
		intAdapter.toJson(writer, value_.parameterId)
		writer.name("code")
		stringAdapter.toJson(writer, value_.code)
		writer.name("dataType")
		stringAdapter.toJson(writer, value_.dataType)
		writer.name("value")
		stringAdapter.toJson(writer, value_.`value`)
		writer.name("descrption")
		stringAdapter.toJson(writer, value_.descrption)
		writer.name("fromDate")
		nullableStringAdapter.toJson(writer, value_.fromDate)
		writer.name("toDate")
		nullableStringAdapter.toJson(writer, value_.toDate)
		writer.name("links")
		listOfLinkDTOAdapter.toJson(writer, value_.links)
		writer.endObject()
	}
}
