/*
 * Checks MeizuOaidProvider against a fake system content provider. The fake answers every query
 * with a single row whose "value" column holds a configurable id. load() sets that id, registers
 * and creates the fake under the authority the provider looks up, then records what loadOaid
 * reports. An id that is present reaches onSuccess, and an empty one ends in onFailure.
 */
package app.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import oaid.OaidCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeizuOaidProviderTest {

    /** The system provider: answers the id it holds in the "value" column. */
    class IdProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its arguments, returns a fresh one-row cursor so that each read
         * sees the current id.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("value")).apply { addRow(arrayOf(id)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * The id lives in the companion object and is shared across instances; load() sets it
             * before the provider is created, so each test sees its own answer.
             */
            var id = ""
        }
    }

    private fun load(answer: String): List<String> {
        IdProvider.id = answer
        val app = RuntimeEnvironment.getApplication()
        val info = ProviderInfo().apply {
            // The provider info is registered with the package manager and used to create the
            // fake, so a resolver query on this authority reaches IdProvider.
            authority = "com.meizu.flyme.openidsdk"; name = IdProvider::class.java.name; packageName = app.packageName
        }
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        Robolectric.buildContentProvider(IdProvider::class.java).create(info)
        val provider = MeizuOaidProvider(app)
        // isSupported must be true once the authority resolves; otherwise the load below would say
        // nothing about the query path.
        assertTrue(provider.isSupported)
        val calls = mutableListOf<String>()
        provider.loadOaid(object : OaidCallback {
            override fun onSuccess(oaid: String) { calls += "success $oaid" }
            override fun onFailure() { calls += "failure" }
        })
        // The calls are returned straight after loadOaid with no looper idling, so the assertions
        // require the callback to fire during that call.
        return calls
    }

    @Test
    fun theProvidersIdReachesTheCallback() {
        assertEquals(listOf("success 5f3e-a1"), load("5f3e-a1"))
    }

    @Test
    fun anEmptyAnswerEndsInFailure() {
        assertEquals(listOf("failure"), load(""))
    }
}
