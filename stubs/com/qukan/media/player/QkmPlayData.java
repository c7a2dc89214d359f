/*
 * Stand-in for the Qukan media player, com.qukan.media.player.QkmPlayData (vendor video player
 * with native code, no registry serves it): the play statistics a player reports.
 */
package com.qukan.media.player;

public class QkmPlayData {
}
