// Stand-in for VasDolly (Tencent, not served): reads the channel written into the installed APK.
package com.tencent.vasdolly.helper

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ChannelReaderUtil {
    private const val V2_CHANNEL_ID = 0x881155ff.toInt()
    private const val V1_MAGIC = "ltlovezh"

    // The channel from the APK signing block (v2) or the zip comment (v1); null when it has none.
    @JvmStatic
    fun getChannel(context: Context): String? = try {
        val file = File(context.applicationInfo.sourceDir ?: "")
        if (file.isFile) RandomAccessFile(file, "r").use { readV2(it) ?: readV1(it) } else null
    } catch (e: Exception) {
        null
    }

    private fun RandomAccessFile.bytes(pos: Long, n: Int): ByteBuffer {
        val b = ByteArray(n)
        seek(pos)
        readFully(b)
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
    }

    // End of the zip: [.. comment = channel, channel length (2 bytes), magic] for v1.
    private fun readV1(f: RandomAccessFile): String? {
        val end = f.length()
        if (end < 10 || String(f.bytes(end - 8, 8).array()) != V1_MAGIC) return null
        val len = f.bytes(end - 10, 2).short.toInt()
        return String(f.bytes(end - 10 - len, len).array())
    }

    // The signing block sits right before the central directory that the end record points to.
    private fun readV2(f: RandomAccessFile): String? {
        val len = f.length()
        var eocd = len - 22
        while (eocd >= 0 && eocd >= len - 22 - 0xffff && f.bytes(eocd, 4).int != 0x06054b50) eocd--
        if (eocd < 0) return null
        val cd = f.bytes(eocd + 16, 4).int.toLong() and 0xffffffffL
        if (cd < 32 || String(f.bytes(cd - 16, 16).array()) != "APK Sig Block 42") return null
        val size = f.bytes(cd - 24, 8).long
        val block = f.bytes(cd - size, (size - 24).toInt())
        while (block.remaining() >= 12) {
            val pairLen = block.long.toInt()
            val id = block.int
            if (id == V2_CHANNEL_ID) return String(ByteArray(pairLen - 4).also { block.get(it) })
            block.position(block.position() + pairLen - 4)
        }
        return null
    }
}
