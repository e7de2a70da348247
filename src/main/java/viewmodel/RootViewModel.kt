/*
 * Holds the shared RootNew model in a LiveData for observers to read.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritavel.imagesnquotes.rootmodel.RootNew

class RootViewModel : ViewModel(){
    val rootModel = MutableLiveData<RootNew>()

}
