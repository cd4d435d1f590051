package com.cymefen.ChineseChess;

import com.cymefen.ChineseChess.model.Board;
import com.cymefen.ChineseChess.model.Position;

/**
 * Called by the scene's 0.05 s timer: on the computer's turn, it searches for a reply and plays it.
 */
final class SceneTouchListener
  implements org.anddev.andengine.c.b.b.a
{
  static final int SEARCH_DEPTH = 3;
  final ChinesChessActivity activity;

  SceneTouchListener(ChinesChessActivity chessActivity)
  {
    activity = chessActivity;
  }

  @Override
  public final void a(org.anddev.andengine.c.b.b.b timer)
  {
    if (!GameState.aiTurn || ChinesChessActivity.gameOver)
      return;
    activity.position.search.search(activity.position, SEARCH_DEPTH);
    Move move = Position.lastMove;
    int fromCol = move.from.getCol();
    int fromRow = move.from.getRow();
    int toCol = move.to.getCol();
    int toRow = move.to.getRow();
    boolean kingTaken = Board.pieceIds[toRow][toCol] == 16;
    // makeMove reads the mover's kind from the destination, and applyMove leaves kinds alone for ids 17-32
    Position.movePiece(move);
    ChinesChessActivity.extraMoveAllowed = true;
    ChinesChessActivity.requestMove(activity, fromCol, fromRow, toCol, toRow);
    ChinesChessActivity.extraMoveAllowed = false;
    GameState.aiTurn = false;
    if (kingTaken)
    {
      activity.showLoseNotice();
      ChinesChessActivity.loseNoticeShown = true;
      ChinesChessActivity.gameOver = true;
    }
  }
}
