/*
 * Converts DataQuestionDTO to and from a JSON object with the keys "Properties" and "display",
 * handing each value to a Moshi adapter that is built once when this adapter is constructed. While
 * reading, a bit mask records whether "Properties" appeared. If it did, the primary constructor is
 * called directly. If not, a reflective constructor that applies default values is used, and it is
 * cached in constructorRef after the first lookup. Writing emits both keys, in the same order each
 * time.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataQuestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DataQuestionDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Properties",
            "display")

    private val nullableDataPropertiesDTOAdapter: JsonAdapter<DataPropertiesDTO?> =
            moshi.adapter(DataPropertiesDTO::class.java, emptySet(), "Properties")

    private val nullableListOfDisplayDataQuestionDTOAdapter:
            JsonAdapter<List<DisplayDataQuestionDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DisplayDataQuestionDTO::class.java), emptySet(), "display")

    @Volatile
    private var constructorRef: Constructor<DataQuestionDTO>? = null

    override fun fromJson(reader: JsonReader): DataQuestionDTO {
        var properties: DataPropertiesDTO? = null
        var display: List<DisplayDataQuestionDTO>? = null
        // All bits start set; only the "Properties" branch clears bit 0, and the "display" branch
        // never changes the mask.
        var mask__: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    properties = nullableDataPropertiesDTOAdapter.fromJson(reader)
                    // ANDing with 0xfffffffe clears bit 0. For example, -1 becomes 0xfffffffe,
                    // which is -2 as an Int.
                    mask__ = mask__ and 0xfffffffe.toInt()
                }
                1 ->  {
                    display = nullableListOfDisplayDataQuestionDTOAdapter.fromJson(reader)
                }
                -1 ->  {
                    // Keys outside options are consumed along with their values, so that the loop
                    // stays aligned with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means "Properties" was read. The primary constructor then takes both values
        // as they are, and display is null if it was absent.
        if (mask__ == 0xfffffffe.toInt()) {
            return DataQuestionDTO(properties, display)
        } else {
            // The lookup needs the extra Int mask and marker parameters, which match the Kotlin
            // defaults constructor. The @Volatile field is assigned after the first lookup, so
            // concurrent first calls may each run the lookup before one result is kept.
            val localConstructor: Constructor<DataQuestionDTO> = this.constructorRef ?: DataQuestionDTO::class.java.getDeclaredConstructor(DataPropertiesDTO::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed through so that the constructor can substitute the default for
            // each parameter whose bit is still set; the marker argument is null.
            return localConstructor.newInstance(properties, display, mask__, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DataQuestionDTO?) {
        if (value_ == null) {
            // Only non-null values are written here; the message points to nullSafe() for nullable
            // writes.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Properties")
        nullableDataPropertiesDTOAdapter.toJson(writer, value_.properties)
        writer.name("display")
        nullableListOfDisplayDataQuestionDTOAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DataQuestionDTO)"
    }
}
