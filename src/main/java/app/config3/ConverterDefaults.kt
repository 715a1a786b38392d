/*
 * Builds converters from a config answer's runtime class to a service's entity type: the factory
 * picks pass-through when the types already fit, a reflective row mapping for CoreEntity, and null
 * otherwise.
 */
package app.config3

import app.cloudconfig.CloudConfig
import app.condition.CoreEntity
import app.config.Converter
import app.config.annotation.ConfigIndex
import app.util.ServiceUtils
import java.lang.reflect.Type

/**
 * The default entity converter: a row of a database config (CoreEntity, columns data1..data20) becomes the
 * entity type the service names, field by field after each field's @ConfigIndex; any other value is handed
 * on when it already has the wanted type.
 */
object ConverterDefaults {
    private val stub = Converter.ConverterStub()

    private val factory = object : Converter.ConverterFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <In, Out> create(cloudConfig: CloudConfig, inType: Type, outType: Type): Converter<In, Out>? {
            val target = ServiceUtils.getRawType(outType)
            val source = ServiceUtils.getRawType(inType)
            // The assignability check comes first, so a CoreEntity asked for as CoreEntity is
            // passed through rather than mapped.
            return when {
                target.isAssignableFrom(source) -> object : Converter<In, Out> {
                    override fun convert(value: In): Out? = value as Out
                }
                source == CoreEntity::class.java -> object : Converter<In, Out> {
                    override fun convert(value: In): Out? = toEntity(value as CoreEntity, target) as Out
                }
                else -> null
            }
        }
    }

    private fun toEntity(row: CoreEntity, type: Class<*>): Any {
        val columns = listOf(row.data1, row.data2, row.data3, row.data4, row.data5, row.data6, row.data7, row.data8,
            row.data9, row.data10, row.data11, row.data12, row.data13, row.data14, row.data15, row.data16, row.data17,
            row.data18, row.data19, row.data20)
        // Needs a no-argument constructor, which may be private; without one this throws.
        val entity = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // Only fields declared on the type itself are filled; fields without @ConfigIndex keep the
        // constructor's values.
        type.declaredFields.forEach { field ->
            val index = field.getAnnotation(ConfigIndex::class.java)?.index ?: return@forEach
            // The index is 1-based: index 1 reads data1 and index 20 data20; 0, above 20 or a null
            // column leaves the field as it is.
            val text = columns.getOrNull(index - 1) ?: return@forEach
            field.isAccessible = true
            field.set(entity, when (field.type) {
                // Text that does not parse falls back to zero; e.g. "12a" in an Int field gives 0.
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> text.toIntOrNull() ?: 0
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> text.toLongOrNull() ?: 0L
                // toBoolean is true only for "true" in any letter case; every other text gives
                // false.
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> text.toBoolean()
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> text.toDoubleOrNull() ?: 0.0
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> text.toFloatOrNull() ?: 0f
                else -> text
            })
        }
        return entity
    }

    fun defaultConverterFactory(): Converter.ConverterFactory = factory

    fun defaultConverterStub(): Converter.ConverterStub = stub
}
