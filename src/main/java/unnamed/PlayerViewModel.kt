/*
 * The app's view model that holds the lesson clip player for the activity. It is created with the
 * Application, as the default view-model factory does for application view models, and resolved by
 * MainActivity and the screens under the default key of its class.
 */
package unnamed

import android.app.Application

class PlayerViewModel(application: Application) {
  @JvmField
  val audioPlayer: AudioClipPlayer = AudioClipPlayer(application)
}
