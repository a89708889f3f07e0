package com.raldadex.adapp.util

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 真实裁剪：解码所选音频的第一条音轨为 16 位 PCM，把 [startMs, endMs) 内的采样写成 WAV。
 * 阻塞执行，调用方放在后台线程。
 */
object AudioClipper {

    /** 返回写入的时长（毫秒）；失败返回 0，且不留下半截文件。 */
    fun export(context: Context, uri: Uri, startMs: Long, endMs: Long, dest: File): Long {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            extractor.setDataSource(context, uri, null)
            val track = (0 until extractor.trackCount).first {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            }
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val dec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec = dec
            dec.configure(format, null, null, 0)
            dec.start()
            var rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            dest.parentFile?.mkdirs()
            var frames = 0L
            var dataLen = 0L
            RandomAccessFile(dest, "rw").use { out ->
                out.write(ByteArray(44)) // header written last
                val info = MediaCodec.BufferInfo()
                // Frames decoded so far; frame n plays at n / rate seconds from the start.
                var pos = 0L
                var inputDone = false
                while (true) {
                    if (!inputDone) {
                        val i = dec.dequeueInputBuffer(10_000)
                        if (i >= 0) {
                            val n = extractor.readSampleData(dec.getInputBuffer(i)!!, 0)
                            if (n < 0) {
                                dec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                dec.queueInputBuffer(i, 0, n, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val o = dec.dequeueOutputBuffer(info, 10_000)
                    if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        rate = dec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = dec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    } else if (o >= 0) {
                        val frameBytes = 2 * channels
                        val count = info.size / frameBytes
                        // First frame at or after startMs, first frame at or after endMs.
                        val first = (startMs * rate + 999) / 1000
                        val last = (endMs * rate + 999) / 1000
                        val from = (first - pos).coerceIn(0, count.toLong()).toInt()
                        val to = (last - pos).coerceIn(0, count.toLong()).toInt()
                        if (to > from) {
                            val bytes = ByteArray((to - from) * frameBytes)
                            val buf = dec.getOutputBuffer(o)!!
                            buf.position(info.offset + from * frameBytes)
                            buf.get(bytes)
                            out.write(bytes)
                            frames += to - from
                            dataLen += bytes.size
                        }
                        pos += count
                        dec.releaseOutputBuffer(o, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0 || pos >= last) break
                    }
                }
                out.seek(0)
                out.write(header(dataLen, rate, channels))
            }
            if (frames == 0L) {
                dest.delete()
                return 0
            }
            return frames * 1000 / rate
        } catch (_: Exception) {
            dest.delete()
            return 0
        } finally {
            runCatching { codec?.stop() }
            runCatching { codec?.release() }
            runCatching { extractor.release() }
        }
    }

    /** 44-byte RIFF/WAVE header for 16-bit PCM. */
    private fun header(dataLen: Long, rate: Int, channels: Int): ByteArray =
        ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt((36 + dataLen).toInt()); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
            putInt(rate); putInt(rate * channels * 2); putShort((channels * 2).toShort()); putShort(16)
            put("data".toByteArray()); putInt(dataLen.toInt())
        }.array()
}
