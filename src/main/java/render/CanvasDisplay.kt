package render

import comment.BaseDisplay

/** The display that cached comment bitmaps are drawn for. */
class CanvasDisplay : BaseDisplay() {
    override var width = 0
    override var height = 0
    var densityDpi = 0
    var hardwareAccelerated = false
    var maxBitmapWidth = 0
    var maxBitmapHeight = 0
}
