/*
 * Declares a single accessor returning channel text as a string.
 */
package vchat.contacts.home

interface IUserHome {
    fun getChannelText() : String
}
