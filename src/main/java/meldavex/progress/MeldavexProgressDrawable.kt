/*
 * Draws a rounded rectangular progress track as five stroked segments, with a flag or sneaker
 * image centred at the top and a sneaker marker at the reached stage. The host sets the bounds
 * first: onBoundsChange has ProgressDrawableInfo derive paddings and a sneaker offset from them,
 * then caches the top image rect and the marker rects that draw reads. setProgress stores a value
 * and invalidates. draw paints all five segments in the track colour, then repaints the reached
 * ones in the progress colour. Every segment reuses one Path, so each segment step resets it
 * before building its own shape.
 */
package meldavex.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.rewards.info.MeldavexDrawables

/**
 * strokeWidth is in density-independent units: both paints multiply it by density, and it becomes
 * progressWidth so marker rects can be shifted by its scaled value.
 */
class MeldavexProgressDrawable(
    context: Context,
    progressColor: Int,
    trackColor: Int,
    strokeWidth: Float,
    private val drawableInfo: ProgressDrawableInfo = ProgressDrawableInfo(
        density = context.density,
        progressWidth = strokeWidth
    )
) : Drawable() {

    /**
     * Treated as 0..100: 0 shows the sneaker at the top, 1..100 picks one of five 20-point stages
     * in draw, and any other value shows the flag over the bare track.
     */
    private var progress: Int = 0
    private var drawRect = RectF()

    /**
     * onBoundsChange must run before draw meets progress in 1..80, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bitmapPositions: BitmapPositions

    private val flagBitmap: Bitmap =
        context.resources.getDrawable(MeldavexDrawables.ic_meldavex_flag, context.theme)
            .toBitmap()
    private val sneakerBitmap: Bitmap =
        context.resources.getDrawable(MeldavexDrawables.ic_meldavex_sneaker, context.theme)
            .toBitmap()

    /**
     * Pre-scaled with filtering to a scaledShoeSize square, for example 32 * density 2 = 64 px.
     */
    private val scaledSneakerBitmap = Bitmap.createScaledBitmap(
        context.resources.getDrawable(MeldavexDrawables.ic_meldavex_sneaker, context.theme)
            .toBitmap(), drawableInfo.scaledShoeSize.toInt(), drawableInfo.scaledShoeSize.toInt(),
        true
    )
    /**
     * Used as the marker for the 21..40 and 41..60 stages; 1..20 uses the scaled image and 61..80
     * the unscaled one.
     */
    private val mirroredSneakerBitmap = scaledSneakerBitmap.mirror()

    /**
     * Shared by every segment helper, which is why each one resets it before adding its own
     * subpaths.
     */
    private val progressPath = Path()
    private val progressPaint: Paint = Paint().apply {
        color = progressColor
        style = Paint.Style.STROKE
        // ROUND caps extend each open end by half this width, so segment ends look rounded rather
        // than flat.
        this.strokeWidth = strokeWidth * context.density
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val trackPaint: Paint = Paint().apply {
        color = trackColor
        style = Paint.Style.STROKE
        this.strokeWidth = context.density * strokeWidth
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    /**
     * Worked example for all segments: density 2 and bounds (0,0,630,451) give quad 136, flag 70,
     * spacing 44, horizontalPadding 100, verticalPadding 50 and sneakerOffset 33.75. Here a curve
     * runs from (630,171) round to (494,35), and then a run goes left to x 394. A second subpath
     * goes from (630,171) down to y 221.
     */
    private fun Canvas.drawTopRightSegment(paint: Paint) {
        val strokeWidthHalf = drawableInfo.scaledFlagSize / 2
        val topRoundness = drawableInfo.scaledQuadSize // match this to the bottom left corner
        // Corner
        progressPath.apply {
            reset()
            moveTo(bounds.right.toFloat(), strokeWidthHalf + topRoundness)
            quadTo(bounds.right.toFloat(), strokeWidthHalf, bounds.right - topRoundness, strokeWidthHalf)
            // The gap between this run and the top-left run is 2 * spacing + flag, 158 in the
            // example, which frames the top image.
            rLineTo(-drawableInfo.horizontalPadding, 0F)
            // Endcap
            moveTo(bounds.right.toFloat(), strokeWidthHalf + topRoundness)
            rLineTo(0F, drawableInfo.verticalPadding)
            drawPath(progressPath, paint)
        }
    }

    /**
     * The curve runs from (right, bottom - quad) to (right - quad, bottom), then a run goes left
     * by sneakerOffset, 494 to 460.25 in the example. The endcap rises verticalPadding to y 265,
     * leaving a spacing-sized gap of 44 below the top-right endcap at 221.
     */
    private fun Canvas.drawBottomRightSegment(paint: Paint) {
        val bottomRightCornerRoundness = drawableInfo.scaledQuadSize
        // Corner
        progressPath.apply {
            reset()
            moveTo(bounds.right.toFloat(), bounds.bottom - bottomRightCornerRoundness)
            quadTo(
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                bounds.right - bottomRightCornerRoundness,
                bounds.bottom.toFloat()
            )
            rLineTo(-drawableInfo.sneakerOffset, 0F)
            // Endcap
            moveTo(bounds.right.toFloat(), bounds.bottom - bottomRightCornerRoundness)
            rLineTo(0F, -drawableInfo.verticalPadding)
            drawPath(progressPath, paint)
        }
    }

    /**
     * It starts one spacing gap left of the bottom-right run and extends 6 offsets left, 416.25 to
     * 213.75 in the example. With bounds at x 0 and a positive leftover plus flag, the bottom edge
     * splits exactly into offset, spacing, 6 offsets, spacing and offset, because sneakerOffset is
     * an eighth of width - 2 * quad - 2 * spacing.
     */
    private fun Canvas.drawBottomSegment(paint: Paint) {
        val bottomRightCornerRoundness = drawableInfo.scaledQuadSize
        // Corner
        progressPath.apply {
            reset()
            moveTo(
                bounds.right - bottomRightCornerRoundness - drawableInfo.sneakerOffset - drawableInfo.scaledSpacing,
                bounds.bottom.toFloat()
            )
            rLineTo(-(drawableInfo.sneakerOffset * 6), 0F)
            drawPath(progressPath, paint)
        }
    }

    /**
     * This mirrors the bottom-right corner at x 0. The curve rises to verticalPadding above bottom
     * - quad, and the endcap runs right by sneakerOffset, to 169.75 in the example, 44 short of
     * the bottom segment.
     */
    private fun Canvas.drawBottomLeftSegment(paint: Paint) {
        val bottomRightCornerRoundness = drawableInfo.scaledQuadSize
        // Corner
        progressPath.apply {
            reset()
            moveTo(bottomRightCornerRoundness, bounds.bottom.toFloat())
            quadTo(
                0F,
                bounds.bottom.toFloat(),
                0F,
                bounds.bottom - bottomRightCornerRoundness
            )
            rLineTo(0F, -drawableInfo.verticalPadding)
            // Endcap
            moveTo(bottomRightCornerRoundness, bounds.bottom.toFloat())
            rLineTo(drawableInfo.sneakerOffset, 0F)
            drawPath(progressPath, paint)
        }
    }

    /**
     * This mirrors the top-right corner at x 0. Its run reaches horizontalPadding right of quad,
     * to 236 in the example.
     */
    private fun Canvas.drawTopLeftSegment(paint: Paint) {
        val strokeWidthHalf = drawableInfo.scaledFlagSize / 2
        val quad = drawableInfo.scaledQuadSize
        // Corner
        progressPath.apply {
            reset()
            moveTo(0F, quad + strokeWidthHalf)
            quadTo(0F, strokeWidthHalf, quad, strokeWidthHalf)
            rLineTo(drawableInfo.horizontalPadding, 0F)
            // Endcap
            moveTo(0F, quad + strokeWidthHalf)
            rLineTo(0F, drawableInfo.verticalPadding)
            drawPath(progressPath, paint)
        }
    }

    override fun draw(canvas: Canvas) {
        // Refreshes the paddings and offset from the current bounds before any segment reads them.
        drawableInfo.updateLayout(bounds)

        if (progress == 0) {
            canvas.drawBitmap(sneakerBitmap, null, drawRect, null)
        } else {
            canvas.drawBitmap(flagBitmap, null, drawRect, null)
        }

        // The full track is drawn first, so the progress strokes below cover it along the same
        // paths.
        canvas.drawTopRightSegment(trackPaint)
        canvas.drawBottomRightSegment(trackPaint)
        canvas.drawBottomSegment(trackPaint)
        canvas.drawBottomLeftSegment(trackPaint)
        canvas.drawTopLeftSegment(trackPaint)

        // Stages accumulate clockwise from the top right. For example, 35 falls in 21..40 and
        // paints the top-right and bottom-right segments, with the mirrored sneaker at
        // part2Position. Values outside 1..100 match no branch and leave only the track.
        when (progress) {
            in 1..20 -> {
                canvas.drawTopRightSegment(progressPaint)
                canvas.drawBitmap(scaledSneakerBitmap, null, bitmapPositions.part1Position, null)
            }

            in 21..40 -> {
                canvas.drawTopRightSegment(progressPaint)
                canvas.drawBottomRightSegment(progressPaint)
                canvas.drawBitmap(mirroredSneakerBitmap, null, bitmapPositions.part2Position, null)
            }

            in 41..60 -> {
                canvas.drawTopRightSegment(progressPaint)
                canvas.drawBottomRightSegment(progressPaint)
                canvas.drawBottomSegment(progressPaint)
                canvas.drawBitmap(mirroredSneakerBitmap, null, bitmapPositions.part3Position, null)
            }

            in 61..80 -> {
                canvas.drawTopRightSegment(progressPaint)
                canvas.drawBottomRightSegment(progressPaint)
                canvas.drawBottomSegment(progressPaint)
                canvas.drawBottomLeftSegment(progressPaint)
                canvas.drawBitmap(sneakerBitmap, null, bitmapPositions.part4Position, null)
            }

            in 81..100 -> {
                // At 81..100 the loop is closed except for the top gap, and no marker is drawn.
                canvas.drawTopRightSegment(progressPaint)
                canvas.drawBottomRightSegment(progressPaint)
                canvas.drawBottomSegment(progressPaint)
                canvas.drawBottomLeftSegment(progressPaint)
                canvas.drawTopLeftSegment(progressPaint)
            }
        }
    }

    /**
     * The value is not clamped. invalidateSelf asks the attached callback, if any, to redraw.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Reported as translucent because the track leaves transparent areas inside and around it.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // This must come before BitmapPositions.create, which reads verticalPadding and
        // sneakerOffset.
        drawableInfo.updateLayout(bounds)

        // A flag-sized rect centred on bounds.right / 2 from the top edge down to y =
        // scaledFlagSize, for example x 280..350 and y 0..70.
        drawRect = RectF(
            (bounds.right - drawableInfo.scaledFlagSize) / 2,
            bounds.top.toFloat(),
            (bounds.right + drawableInfo.scaledFlagSize) / 2,
            drawableInfo.scaledFlagSize
        )

        bitmapPositions = BitmapPositions.create(bounds, drawableInfo)
    }

    /**
     * Destination rects for the top image and the four stage markers, recomputed on each bounds
     * change.
     */
    data class BitmapPositions(
        val flagPosition: RectF,
        val part1Position: RectF,
        val part2Position: RectF,
        val part3Position: RectF,
        val part4Position: RectF
    ) {
        companion object {
            /**
             * Terms such as + shoe - shoe cancel out. part1 reduces to a shoe-sized square from
             * right - shoe + progressWidth to right + progressWidth, whose bottom edge lies quad +
             * verticalPadding + flag below top, 256 in the example. flagPosition repeats the
             * drawRect formula.
             */
            fun create(bounds: Rect, info: ProgressDrawableInfo): BitmapPositions {
                // Top flag
                val flagPosition = RectF(
                    (bounds.right - info.scaledFlagSize) / 2,
                    bounds.top.toFloat(),
                    (bounds.right + info.scaledFlagSize) / 2,
                    info.scaledFlagSize
                )

                // Right side sneaker positions
                val part1Position = RectF(
                    bounds.right - info.scaledShoeSize + info.scaledProgressWidth,
                    bounds.top + info.scaledQuadSize + info.verticalPadding + info.scaledFlagSize + info.scaledShoeSize / 2 - info.scaledShoeSize - info.scaledShoeSize / 2,
                    bounds.right + info.scaledProgressWidth,
                    bounds.top + info.scaledQuadSize + info.verticalPadding + info.scaledFlagSize + info.scaledShoeSize / 2 - info.scaledShoeSize / 2
                )

                // Centred on x = right - quad - sneakerOffset, the left end of the bottom-right
                // run, so 428.25..492.25 in the example. It is shifted down by
                // scaledProgressWidth.
                val part2Position = RectF(
                    bounds.right - info.scaledQuadSize - info.sneakerOffset + info.scaledShoeSize - info.scaledShoeSize - info.scaledShoeSize / 2,
                    bounds.bottom - info.scaledShoeSize + info.scaledProgressWidth,
                    bounds.right - info.scaledQuadSize - info.sneakerOffset + info.scaledShoeSize - info.scaledShoeSize / 2,
                    bounds.bottom + info.scaledProgressWidth
                )

                // Centred on x = left + quad + sneakerOffset + spacing, which in the example
                // equals the bottom segment's left end, 213.75.
                val part3Position = RectF(
                    bounds.left + info.scaledQuadSize + info.sneakerOffset + info.scaledSpacing + info.scaledShoeSize - info.scaledShoeSize - info.scaledShoeSize / 2,
                    bounds.bottom - info.scaledShoeSize + info.scaledProgressWidth,
                    bounds.left + info.scaledQuadSize + info.sneakerOffset + info.scaledSpacing + info.scaledShoeSize - info.scaledShoeSize / 2,
                    bounds.bottom + info.scaledProgressWidth
                )

                // Centred vertically on y = bottom - quad - verticalPadding, the top of the
                // bottom-left segment, 265 in the example. Horizontally it spans left -
                // progressWidth to shoe - progressWidth.
                val part4Position = RectF(
                    bounds.left - info.scaledProgressWidth,
                    bounds.bottom - info.scaledQuadSize - info.verticalPadding + info.scaledShoeSize - info.scaledShoeSize - info.scaledShoeSize / 2,
                    info.scaledShoeSize - info.scaledProgressWidth,
                    bounds.bottom - info.scaledQuadSize - info.verticalPadding + info.scaledShoeSize - info.scaledShoeSize / 2
                )

                return BitmapPositions(
                    flagPosition,
                    part1Position,
                    part2Position,
                    part3Position,
                    part4Position
                )
            }
        }
    }
}
