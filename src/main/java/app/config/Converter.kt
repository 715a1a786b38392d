/*
 * Declares a one-way value converter; the factory's default create returns null for every type
 * pair, so only subclasses that override it supply converters.
 */
package app.config

import app.cloudconfig.CloudConfig
import java.lang.reflect.Type

interface Converter<in F, out T> {

    fun convert(value: F): T?

    open class ConverterStub

    open class ConverterFactory public constructor() {
        open fun <In, Out> create(
            cloudConfig: CloudConfig,
            inType: Type,
            outType: Type
        ): Converter<In, Out>?
        {
            return null
        }
    }
}
