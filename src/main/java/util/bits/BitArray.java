/*
 * Growable bit sequence packed 32 per int, with bit i in word i / 32 at position i & 31 (least
 * significant first). Bits are only ever appended at size, and storage grows through
 * ensureCapacity. appendBits writes a value's low bits most significant first, so bit order
 * matches how the number reads.
 */
package util.bits;

import fingerprint.collect.PipelineFunctions;

import java.util.Arrays;

public final class BitArray implements Cloneable
{
	public int size;
	public int[] bits;

	public BitArray()
	{
		size = 0;
		bits = new int[1];
	}

	// Leaves the fields unset; clone() fills them in.
	public BitArray(int ignored)
	{
	}

	public final void appendBit(boolean value)
	{
		// Example: with size 37, the bit goes to word 1 at position 5.
		ensureCapacity(size + 1);
		if (value)
			bits[size / 32] |= 1 << (size & 0x1F);
		size++;
	}

	public final void appendBits(int value, int numBits)
	{
		if (numBits < 0 || numBits > 32)
		{
			PipelineFunctions.throwIllegalArgument("Num bits must be between 0 and 32");
		}
		// Growing once up front means the per-bit checks in appendBit do not reallocate. Value 5
		// with numBits 3 appends 1, 0, 1.
		ensureCapacity(size + numBits);
		for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--)
			appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
	}

	/**
	 * Grows to exactly (size + 31) / 32 words with no spare room; for example, 33 bits need 2
	 * words.
	 */
	public final void ensureCapacity(int size)
	{
		if (size > bits.length * 32)
		{
			int[] newBits = new int[(size + 31) / 32];
			System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
			this.bits = newBits;
		}
	}

	public final Object clone() {
		int[] bits = this.bits;
		int size = this.size;
		BitArray newArray = new BitArray(0);
		// The array is cloned, so writes to the copy do not touch this one.
		newArray.bits = bits.clone();
		newArray.size = size;
		return newArray;
	}

	public final boolean getBit(int i)
	{
		return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
	}

	public final int getSizeInBytes()
	{
		// Rounds up to whole bytes, so 9 bits need 2.
		return (size + 7) / 8;
	}

	@Override public final boolean equals(Object o) {
		if (!(o instanceof BitArray)) {
			return false;
		}
		BitArray other = (BitArray) o;
		// Whole arrays are compared, so the same bits held in arrays of different lengths are
		// unequal.
		return this.size == other.size && Arrays.equals(this.bits, other.bits);
	}

	@Override public final int hashCode() {
		return 31 * size + Arrays.hashCode(bits);
	}

	@Override public final String toString()
	{
		// Prints X for set and . for clear, with a space before each group of 8.
		StringBuilder result = new StringBuilder(1 + size / 8 + size);
		for (int i = 0; i < size; i++)
		{
			if ((i & 0x07) == 0)
			{
				result.append(' ');
			}
			result.append(getBit(i) ? 'X' : '.');
		}
		return result.toString();
	}
}
