package anim

import java.nio.ByteBuffer

/** An animated image over its encoded bytes, which its decoder reads. */
class AnimatedImage(bytes: ByteArray) {

    class Decoder(val data: ByteBuffer)

    class FrameLoader(val decoder: Decoder)

    class State(val frameLoader: FrameLoader)

    val state = State(FrameLoader(Decoder(ByteBuffer.wrap(bytes))))
}
