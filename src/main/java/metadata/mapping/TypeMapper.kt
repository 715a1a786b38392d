/*
 * Converts enum values read from serialized class metadata into descriptor-model enums: class
 * kinds, modalities, type-argument projections and type-parameter variance. Each function is a
 * stateless when mapping.
 */
package metadata.mapping

import descriptors.ClassKind
import descriptors.Modality
import proto.ProtoClass
import proto.ProtoModality
import proto.ProtoType
import proto.ProtoTypeParameter
import types.Variance

object TypeMapper {
    /**
     * A null kind, or any kind not listed, yields CLASS.
     */
    fun mapClassKind(kind: ProtoClass.Kind?): ClassKind = when (kind) {
        ProtoClass.Kind.CLASS -> ClassKind.CLASS
        ProtoClass.Kind.INTERFACE -> ClassKind.INTERFACE
        ProtoClass.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
        ProtoClass.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
        ProtoClass.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
        // Companion objects collapse into OBJECT, so that distinction is not kept here.
        ProtoClass.Kind.OBJECT, ProtoClass.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
        else -> ClassKind.CLASS
    }

    /**
     * A null or unlisted modality yields FINAL.
     */
    fun mapModality(modality: ProtoModality?): Modality = when (modality) {
        ProtoModality.FINAL -> Modality.FINAL
        ProtoModality.OPEN -> Modality.OPEN
        ProtoModality.ABSTRACT -> Modality.ABSTRACT
        ProtoModality.SEALED -> Modality.SEALED
        else -> Modality.FINAL
    }

    fun mapProjection(projection: ProtoType.Argument.Projection): Variance = when (projection) {
        ProtoType.Argument.Projection.IN -> Variance.IN_VARIANCE
        ProtoType.Argument.Projection.OUT -> Variance.OUT_VARIANCE
        ProtoType.Argument.Projection.INV -> Variance.INVARIANT
        // STAR has no Variance counterpart, so callers must handle star projections before calling
        // this.
        ProtoType.Argument.Projection.STAR -> throw IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: $projection")
    }

    /**
     * The parameter is non-null and all three values are listed, so no else branch is needed.
     */
    fun mapVariance(variance: ProtoTypeParameter.Variance): Variance = when (variance) {
        ProtoTypeParameter.Variance.IN -> Variance.IN_VARIANCE
        ProtoTypeParameter.Variance.OUT -> Variance.OUT_VARIANCE
        ProtoTypeParameter.Variance.INV -> Variance.INVARIANT
    }
}
