/*
 * Lets a detail-page component be refreshed from one User record.
 */
package vchat.contacts.detailv2.components

import vchat.common.greendao.user.User

interface IComponentCommunicate {

    fun updateUser(user: User)

}
