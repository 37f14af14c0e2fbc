/*
 * Names the eight optional values of NullableStringHolder and exposes the holder's counter and
 * non-null count as a match tally and its target. Each value defaults to null, so a profile sets
 * only the fields it compares, while the description is required. The trailing 0 goes to the
 * holder's last constructor parameter.
 */
package detection

import app.security2.NullableStringHolder

// An emulator profile: its values are NullableStringHolder's first to eighth, the description its ninth.
class DeviceProfile(
    product: String? = null, hardware: String? = null, board: String? = null, abi: String? = null,
    device: String? = null, model: String? = null, release: String? = null, cpuInfo: String? = null,
    description: String
) : NullableStringHolder(product, hardware, board, abi, device, model, release, cpuInfo, description, 0) {

    val product: String? get() = firstValue
    val hardware: String? get() = secondValue
    val board: String? get() = thirdValue
    val abi: String? get() = fourthValue
    val device: String? get() = fifthValue
    val model: String? get() = sixthValue
    val release: String? get() = seventhValue
    val cpuInfo: String? get() = eighthValue

    /**
     * matches reads and writes the holder's counter directly, so a change made through either name
     * shows in the other.
     */
    var matches: Int
        get() = counter
        set(value) {
            counter = value
        }

    /**
     * This property is read-only and is taken from the holder's nonNullCount each time it is
     * accessed.
     */
    val requiredMatches: Int get() = nonNullCount

    companion object {
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray) = decodeBytes(data, key)
    }
}
