/*
 * Maps the wire strings for the unit of a signature validity period to singleton objects, and
 * keeps unknown text in SdkUnknown. The text sent on the wire (value) is upper case, while
 * toString gives a mixed-case name, so code that writes the unit out must use value.
 */
package aws.sdk.kotlin.services.signer.model

/**
 * The unit of a signature validity period.
 */
public sealed class ValidityType {
    public abstract val value: kotlin.String

    public object Days : ValidityType() {
        override val value: kotlin.String
            get() = "DAYS"

        override fun toString(): kotlin.String = "Days"
    }
    public object Months : ValidityType() {
        override val value: kotlin.String
            get() = "MONTHS"

        override fun toString(): kotlin.String = "Months"
    }
    public object Years : ValidityType() {
        override val value: kotlin.String
            get() = "YEARS"

        override fun toString(): kotlin.String = "Years"
    }
    public data class SdkUnknown(override val value: kotlin.String) : ValidityType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * A new list is built on each read and contains only Days, Months and Years.
         */
        private val values: List<ValidityType> get() = listOf(
            Days,
            Months,
            Years
        )

        /**
         * Only the upper-case forms match, so "Days" parses to SdkUnknown("Days").
         */
        public fun fromValue(value: kotlin.String): ValidityType = when (value) {
            "DAYS" -> Days
            "MONTHS" -> Months
            "YEARS" -> Years
            else -> SdkUnknown(value)
        }

        public fun values(): List<ValidityType> = values
    }
}
