/*
 * Converts DalroDorRegisterEmailRequestDTO to and from a JSON object with the keys partnerId,
 * subject, fromAddress and content. Reading matches each key to its index in options, decodes it
 * with the shared Int or String adapter and skips unknown keys. Once the object closes, it builds
 * the DTO only if all four keys were seen with non-null values. Writing emits the four keys in a
 * fixed order. Both delegate adapters are looked up from Moshi once, in the constructor.
 */
package com.mivania.positive_mind.data.dto

internal class DalroDorRegisterEmailRequestDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO>() {
    /**
     * The order here defines the index selectName returns: 0 partnerId, 1 subject, 2 fromAddress,
     * 3 content. Reordering it requires matching changes to the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
            "partnerId", "subject", "fromAddress", "content")

    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
            emptySet(), "partnerId")


    /**
     * One String adapter serves subject, fromAddress and content.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, emptySet(),
            "subject")


    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO {
        // Each local stays null until its key is read, which lets the final check tell an absent
        // key apart.
        var partnerId: kotlin.Int? = null
        var subject: kotlin.String? = null
        var fromAddress: kotlin.String? = null
        var content: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull instead of leaving the
                    // field unset.
                    partnerId = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("partnerId", "partnerId",
                            reader)
                }
                1 -> {
                    subject = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("subject", "subject", reader)
                }
                2 -> {
                    fromAddress = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("fromAddress", "fromAddress",
                            reader)
                }
                3 -> {
                    content = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null was never present. For example, JSON with partnerId, subject and
        // fromAddress but no content throws missingProperty for content.
        return com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO(
            partnerId = partnerId ?: throw com.squareup.moshi.internal.Util.missingProperty("partnerId",
                "partnerId", reader),
            subject = subject ?: throw com.squareup.moshi.internal.Util.missingProperty("subject", "subject",
                reader),
            fromAddress = fromAddress ?: throw
            com.squareup.moshi.internal.Util.missingProperty("fromAddress", "fromAddress", reader),
            content = content ?: throw com.squareup.moshi.internal.Util.missingProperty("content",
                "content", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through its delegate adapter.
        writer.beginObject()
        writer.name("partnerId")
        intAdapter.toJson(writer, value_.partnerId)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("fromAddress")
        stringAdapter.toJson(writer, value_.fromAddress)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * The 57 only presizes the builder; the result is
     * GeneratedJsonAdapter(DalroDorRegisterEmailRequestDTO).
     */
    override fun toString(): kotlin.String = buildString(57) {
            append("GeneratedJsonAdapter(").append("DalroDorRegisterEmailRequestDTO").append(')')
    }
}
