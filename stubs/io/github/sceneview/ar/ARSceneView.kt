// Stand-in for SceneView's ARSceneView: a SurfaceView that renders nothing.
package io.github.sceneview.ar

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason

class ARSceneView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs) {
    var sessionConfiguration: ((Session, Config) -> Unit)? = null
    var onTrackingFailureChanged: ((TrackingFailureReason?) -> Unit)? = null
    val planeRenderer = PlaneRenderer()

    class PlaneRenderer(var isVisible: Boolean = true)
}
