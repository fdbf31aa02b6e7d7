package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Body of leaderboards/create_or_update_leaderboard. No screen sends it, so it carries no
 * field.
 */
public class CreateLeaderBoardRequestObject implements Serializable {
}
