/*
 * Concrete presenter for the MCN recommend page, adding no members.
 */
package vchat.video.mcnrecommend

class McnRecommendPresenter : McnRecommendContract.Presenter()
