/*
 * Draws gesture-lock points through the library's Painter hooks. Normal points are thin grey
 * rings; pressed and error points get a small filled gradient dot inside a faint translucent
 * gradient ring. When the no-trace flag is set, every point is drawn as a normal ring and the
 * connecting lines are left out. The draw methods save the paint's style and stroke width (plus
 * the shader for press and error) before changing them and set them back afterwards, because the
 * same Paint objects are passed in on later calls.
 */
package com.ixvifen.epassplus.mvp.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.wangnan.library.model.Point
import com.wangnan.library.painter.Painter

/**
 * When mIsNoTrace is true, pressed and error points look the same as untouched ones, so the
 * pattern leaves no visible trace.
 */
class GesturePainter(private var mIsNoTrace: Boolean) : Painter() {
  override fun drawErrorPoint(point: Point, canvas: Canvas, errorPaint: Paint) {
    if (mIsNoTrace) {
      // drawNormalPoint recolors errorPaint grey, and that color stays on the paint after this
      // call.
      drawNormalPoint(point, canvas, errorPaint)
    } else {
      val style = errorPaint.style
      val shader = errorPaint.shader
      val strokeWidth = errorPaint.strokeWidth

      errorPaint.style = Paint.Style.FILL
      errorPaint.shader = LinearGradient(
          point.x,
          point.y - point.radius / 3,
          point.x,
          point.y + point.radius / 3,
          Color.parseColor("#FFA34E"),
          Color.parseColor("#BC1C13"), Shader.TileMode.MIRROR
      )

      // The inner dot has a third of the point radius, for example 16 for a radius of 48. The
      // gradient spans exactly the dot's height, so the MIRROR tiling never shows inside it.
      canvas.drawCircle(point.x, point.y, point.radius / 3, errorPaint)
      errorPaint.style = style
      errorPaint.strokeWidth = strokeWidth

      errorPaint.style = Paint.Style.FILL_AND_STROKE
      // The outer ring's stroke is a sixteenth of the radius, for example 3 for a radius of 48.
      errorPaint.strokeWidth = point.radius / 16
      errorPaint.shader = LinearGradient(
          point.x,
          point.y - point.radius,
          point.x,
          point.y + point.radius,
          Color.parseColor("#2BFFA34E"),
          Color.parseColor("#2BBC1C13"), Shader.TileMode.MIRROR
      )

      canvas.drawCircle(point.x, point.y, point.radius, errorPaint)
      errorPaint.style = style
      errorPaint.shader = shader
      errorPaint.strokeWidth = strokeWidth
    }
  }

  override fun drawPressPoint(
    point: Point,
    canvas: Canvas,
    pressPaint: Paint
  ) {
    if (mIsNoTrace) {
      drawNormalPoint(point, canvas, pressPaint)
    } else {
      val style = pressPaint.style
      val strokeWidth = pressPaint.strokeWidth
      val shader = pressPaint.shader

      pressPaint.style = Paint.Style.FILL
      pressPaint.shader = LinearGradient(
          point.x,
          point.y - point.radius / 3,
          point.x,
          point.y + point.radius / 3,

          Color.parseColor("#4BCDFF"),
          Color.parseColor("#0041C4"), Shader.TileMode.MIRROR
      )
      canvas.drawCircle(point.x, point.y, point.radius / 3, pressPaint)

      pressPaint.style = Paint.Style.FILL_AND_STROKE
      pressPaint.strokeWidth = point.radius / 16
      pressPaint.shader = LinearGradient(
          point.x,
          point.y - point.radius,
          point.x,
          point.y + point.radius,
          Color.parseColor("#2B4BCDFF"),
          Color.parseColor("#2B0041C4"), Shader.TileMode.MIRROR
      )
      canvas.drawCircle(
          point.x,
          point.y,
          point.radius,
          pressPaint
      )
      pressPaint.style = style
      pressPaint.shader = shader
      pressPaint.strokeWidth = strokeWidth
    }
  }

  override fun drawNormalPoint(
    point: Point,
    canvas: Canvas,
    normalPaint: Paint
  ) {
    val style = normalPaint.style
    val strokeWidth = normalPaint.strokeWidth

    normalPaint.style = Paint.Style.STROKE
    normalPaint.color = Color.parseColor("#C7CFD3")
    // The stroke is a thirty-second of the radius, for example 1.5 for a radius of 48.
    normalPaint.strokeWidth = point.radius / 32
    canvas.drawCircle(point.x, point.y, point.radius, normalPaint)
    normalPaint.style = style
    normalPaint.strokeWidth = strokeWidth
  }

  override fun drawLines(
    points: List<Point>,
    eventX: Float,
    eventY: Float,
    lineSize: Int,
    canvas: Canvas
  ) {
    // Points are still recolored below even when the lines are skipped.
    if (!mIsNoTrace) {
      super.drawLines(points, eventX, eventY, lineSize, canvas)
    }
    val len = points.size
    // Each pressed or error point found sets the color on the shared press or error paint, which
    // later draw calls then use.
    for (index in 0 until len) {
      val state = points[index].status
      // 2 marks a pressed point, 3 an error point
      when (state) {
        2 -> {
          mPressPaint?.color = Color.parseColor("#3FB8F6")
        }
        3 -> {
          mErrorPaint?.color = Color.parseColor("#FE7E1B")
        }
      }
    }
  }
}
