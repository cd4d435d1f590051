/*
 * Runs a Chinese chess game on AndEngine. It loads textures, builds a welcome scene with buttons,
 * places 32 piece sprites and applies moves to the Board arrays, where board.pieceIds holds piece
 * ids and board.kinds holds piece kinds on a 10-row by 9-column [row][col] grid. The code treats
 * ids 1–16 and 17–32 as two groups. A move goes from the touch handler, selectPiece or requestMove
 * into makeMove, which pushes a History record at index moveCount and then calls applyMove to
 * update sprites, arrays and GameState.aiTurn; undoMove pops that record and restores both
 * squares. The static helpers take the activity as a parameter and share state through static
 * fields, and board squares map to pixels as x = col*54+1 and y = row*54+56.
 */
package com.cymefen.ChineseChess;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.d.f.a;

import com.cymefen.ChineseChess.model.Board;
import com.cymefen.ChineseChess.model.PieceKind;
import com.cymefen.ChineseChess.model.Position;
import com.cymefen.ads.banner.AdManager;
import com.cymefen.ads.core.AdOverlay;

public class ChinesChessActivity extends BaseActivity implements org.anddev.andengine.d.c.d
{

	/**
	 * Source square of the pending move. selectPiece and markPiece set it, and the touch handler
	 * reads it when it calls makeMove.
	 */
	public static int selectedRow,selectedCol;
	/**
	 * Destination square. markPiece sets it from the board scan or from history, and the touch
	 * handler overwrites it with the event's b() and c() values before moving.
	 */
	public static int targetRow, targetCol;
	public static int pendingPieceId;
	// ===========================================================
	// Fields
	// ===========================================================

	static boolean aiThinking = false;
	static boolean helpShown = false;
	static boolean helpLoaded = false;
	static boolean buttonsLoaded = false;

	static boolean boardLocked = false;
	/**
	 * When false, makeMove applies moves only for ids 1–16; when true, it applies a move for any
	 * nonzero id.
	 */
	static boolean extraMoveAllowed = false;
	/**
	 * Set by applyMove when id 32 is captured; while it is true, undoMove does nothing.
	 */
	static boolean gameOver=false;
	/** Set while the lose text from showLoseNotice is shown. */
	static boolean loseNoticeShown=false;
	/** Set while SetupButton has hidden the pieces of the game in progress. */
	static boolean piecesHidden=false;
	static boolean winTextShown=false;
	public static boolean soundEnabled=false;
	/**
	 * Count of History records made by makeMove and not undone. It is the insert index for the
	 * next record, and moveCount-1 is the record undoMove pops, so it must stay in step with
	 * moveHistory's size.
	 */
	public static int moveCount=0;
	/**
	 * The touch handler acts only while this is true. markPiece sets it, and a completed move
	 * clears it together with touchHandled.
	 */
	public static boolean moveRequested=false;
	
	public static boolean touchHandled=false;

	/**
	 * Indexed by piece id, so slot 0 stays unused and slots 1–32 hold the sprites made by
	 * placePieces.
	 */
	org.anddev.andengine.d.e.b[] pieceSprites=new org.anddev.andengine.d.e.b[33];
	
	/**
	 * Undo stack of History records. The initial capacity of 10000 only sizes the backing array
	 * and is not a limit.
	 */
	List moveHistory=new ArrayList(10000);
	Evaluator evaluator = new Evaluator();

	/**
	 * The code also reads pieceIds and kinds as Board.pieceIds and Board.kinds, so they are
	 * static, and this instance and every static helper act on the same arrays.
	 */
	Board board= new Board();
	GameState gameState = new GameState();
	
	BoardSetup boardSetup = new BoardSetup();
	Position position=new Position();

	
	private org.anddev.andengine.f.c.a_2 buttonTexture;

	private org.anddev.andengine.f.c.a_2 chessTexture;

	private org.anddev.andengine.f.c.a_2 fontTexture;
	private org.anddev.andengine.f.b.a fontRef;
	org.anddev.andengine.f.c.a_2 textureHolder;
	private org.anddev.andengine.f.c.a_2 backgroundTexture;

	private org.anddev.andengine.c.a.a_2 camera;
	org.anddev.andengine.d.c.b scene;

	/**
	 * Image regions loaded in b() and loadHelpContent and turned into sprites by the
	 * scene-building helpers.
	 */
	org.anddev.andengine.f.c.b.b backgroundRegion,helpContentRegion,pathRegion, pathTwoRegion, undoRegion, replayRegion, backRegion, aiRegion, humanRegion;
	a winNotice;
	a loseNotice;
	
	org.anddev.andengine.d.e.b backgroundSprite,welcomeSprite,singleButton,helpButton,helpSprite,enterSprite, undoSprite, backSprite, undoButton,replayButton, backButton;
	org.anddev.andengine.d.e.b pathSprite, pathTwoSprite;


	private org.anddev.andengine.f.c.b.b welcomeRegion,singleRegion, helpRegion,enterRegion;
	/**
	 * Maps each PieceKind to its region cut from the Chess.png texture; addPieceSprite looks
	 * pieces up here through PieceKind.fromId.
	 */
	private HashMap pieceRegions;
	
	//for advertisement
	private AdManager adManager;
	private AdOverlay adOverlay;

	/**
	 * Needs helpContentRegion from loadHelpContent first. helpLoaded is not set here, so until
	 * setHelpLoaded is called, every call creates and attaches another help sprite; after that,
	 * the existing one is reused and only passed true again.
	 */
	static void showHelpContent(ChinesChessActivity activity)
	{
		if (!helpLoaded)
		{
			activity.helpSprite = new org.anddev.andengine.d.e.b(0.0F, 0.0F, activity.helpContentRegion);
			activity.scene.a().a(activity.helpSprite);
		}
		activity.helpSprite.a(true);
	}
	
	/**
	 * Records the move first and then applies it. History keeps both ids and both kinds so that
	 * undoMove can put the two squares back exactly.
	 */
	private synchronized void makeMove(int fromCol, int fromRow, int toCol, int toRow)
	{
		History history= new History();

		history.move.from.setCol(fromCol);
		history.move.from.setRow(fromRow);
		history.move.to.setCol(toCol);
		history.move.to.setRow(toRow);
		// The id at the destination before the move, or 0 when the square is empty; undoMove
		// writes it back.
		history.capturedId=board.pieceIds[toRow][toCol];//check the object at target point
		history.pieceId=board.pieceIds[fromRow][fromCol];
		// For a mover with id 17–32, sourceKind is read from the destination square, and destKind
		// is derived from the captured id by the table below instead of from board.kinds.
		// applyMove also leaves board.kinds unchanged for these ids.
		if(history.pieceId<=32 && history.pieceId>=17)
		{
			history.sourceKind=board.kinds[toRow][toCol];
			if(history.capturedId!=0)
			{
				// Captured ids map in pairs to kinds. For example, capturedId 7 gives destKind 11
				// and capturedId 16 gives 8; any id outside 1–16 gives 0.
				switch(history.capturedId)
				{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					history.destKind=14;
					break;
				case 6:
				case 7:
					history.destKind=11;
					break;
				case 8:
				case 9:
					history.destKind=9;
					break;
				case 10:
				case 11:
					history.destKind=10;
					break;
				case 12:
				case 13:
					history.destKind=13;
					break;
				case 14:
				case 15:
					history.destKind=12;
					break;
				case 16:
					history.destKind=8;
					break;
				default:
					history.destKind=0;
					break;
				}
			}
			else
				history.destKind=0;
		}
		else
		{
			// For ids 1–16, and for an empty source with id 0, both kinds come straight from
			// board.kinds.
			history.destKind=board.kinds[toRow][toCol];
			history.sourceKind=board.kinds[fromRow][fromCol];
		}
		// add at index moveCount throws IndexOutOfBoundsException if moveCount exceeds the list
		// size. A record is pushed even when the source square is empty, while the board below
		// changes only for a nonzero id.
		moveHistory.add(moveCount, history);
		moveCount++;
		int pieceId = board.pieceIds[fromRow][fromCol];//get unique id

		if (pieceId != 0) 
		{
			// With extraMoveAllowed false, only ids 1–16 are applied, so a move of an id 17–32 is
			// recorded in history but leaves the board and sprites unchanged.
			if (extraMoveAllowed == false && pieceId<=16 && pieceId>0) 
			{	
				applyMove(fromCol, fromRow, toCol, toRow);
			}

			// The two conditions exclude each other, so applyMove runs at most once per call.
			if (extraMoveAllowed == true) 
			{
				applyMove(fromCol, fromRow, toCol, toRow);
			}
		}
	}

	/**
	 * Scans all 90 squares. The square holding pieceId becomes the selection; if several held it,
	 * the last one in row-major order would win. For every other square, the whole history is
	 * scanned again for records where pieceId was captured, so that scan repeats up to 90 times.
	 */
	static void selectPiece(ChinesChessActivity activity, int pieceId)
	{
		for (int row = 0; row < 10; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				if (Board.pieceIds[row][col] == pieceId)
				{
					selectedCol = col;
					selectedRow = row;
				}
				else
				{
					for (int index = 0; index < activity.moveHistory.size(); index++)
					{
						History history = (History) activity.moveHistory.get(index);
						// The capturing move's destination becomes the target. If an id 1–16 now
						// stands there, that square becomes the selection; otherwise, the move
						// from the current selection to the target is made when
						// evaluator.isLegalMove allows it.
						if (pieceId == history.capturedId)
						{
							targetCol = history.move.to.getCol();
							targetRow = history.move.to.getRow();
							if (Board.pieceIds[targetRow][targetCol] <= 16 && Board.pieceIds[targetRow][targetCol] > 0)
							{
								selectedCol = history.move.to.getCol();
								selectedRow = history.move.to.getRow();
							}
							else if (activity.evaluator.isLegalMove(selectedCol, selectedRow, targetCol, targetRow))
							{
								// makeMove adds to moveHistory inside this loop, and the bound
								// rereads size() on each pass, so records added here are scanned
								// too.
								activity.makeMove(selectedCol, selectedRow, targetCol, targetRow);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Static entry point so that callers holding only the activity can reach the private makeMove.
	 */
	static void requestMove(ChinesChessActivity activity, int fromCol, int fromRow, int toCol, int toRow)
	{
		activity.makeMove(fromCol, fromRow, toCol, toRow);
	}

	/**
	 * Wraps the region in an UndoSpriteButton bound to the activity and attaches it; scene must
	 * already exist from c().
	 */
	static void addUndoSprite(ChinesChessActivity activity, org.anddev.andengine.f.c.b.b region)
	{
		activity.undoSprite = new UndoSpriteButton(activity, region);
		activity.scene.a().a(activity.undoSprite);
	}

	// Creates the sprite of one piece at the given position and registers it for touches
	private void addPieceSprite(org.anddev.andengine.d.c.b pScene, final int pPieceID, int pX, int pY)
	{
		// pieceRegions needs an entry for every kind fromId can return, or HashMap.get yields null
		// for the sprite's region.
		PieceKind kind=PieceKind.fromId(pPieceID);

		// The sprite is stored under its id so that applyMove, undoMove and resetBoard can find it
		// from the id in board.pieceIds.
		this.pieceSprites[pPieceID]= new PieceSprite(this, pX,pY,(org.anddev.andengine.f.c.b.b)this.pieceRegions.get(kind),pPieceID);
		this.pieceSprites[pPieceID].c(pX, pY);
		pScene.a().a(this.pieceSprites[pPieceID]);
		pScene.a(this.pieceSprites[pPieceID]);
		this.pieceSprites[pPieceID].a(true);

	}

	/**
	 *Apply the move to board
	 */
	private void applyMove(int fromCol, int fromRow, int toCol, int toRow)
	{
		// Both ids are read before board.pieceIds is updated at the end of the method.
		int pieceId = board.pieceIds[fromRow][fromCol];//mobile object
	    int capturedId = board.pieceIds[toRow][toCol];//target object
		
		// Only a nonzero target of the other side has its sprite passed to scene.b and hidden.
		boolean sameSide = Board.isSameSide(pieceId, capturedId);
		if (capturedId != 0 && !sameSide)//remove the target
		{
			scene.b(pieceSprites[capturedId]);//remove the target object by using its id
			pieceSprites[capturedId].a(false);//hide it 
		}
		// board.kinds moves with the piece only for ids 1–16; for ids 17–32 the kinds stay as they
		// were.
		if(pieceId<=16 && pieceId>0)
			{
			  board.kinds[toRow][toCol] = board.kinds[fromRow][fromCol];
			  board.kinds[fromRow][fromCol] = 0;
			}
		// Pixel position of the destination square. For example, col 4 and row 9 give x = 217 and
		// y = 542.
		pieceSprites[pieceId].c(toCol * 54 + 1, toRow * 54 + 56);
		boolean aiTurn;
		// This check runs before the id arrays are updated below, so it tests the captured piece:
		// taking id 32 shows the end text, sets gameOver and leaves the turn with the player. Each
		// such capture creates a new 256x256 font texture, font and text entity.
		if(board.pieceIds[toRow][toCol]==32)
		{
			this.fontTexture = new org.anddev.andengine.f.c.a_2(256, 256, org.anddev.andengine.f.c.e.f);
			org.anddev.andengine.f.b.b.a("font/");
			this.fontRef= new org.anddev.andengine.f.b.a(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), Color.RED);
			o.f().a(fontTexture); 
			o.g().a(fontRef);
			this.winNotice = new a(this.fontRef, "赢!!!\n",
					org.anddev.andengine.g.c.CENTER);
			 this.scene.a().a(this.winNotice);
			 	
			winTextShown=true;
			gameOver=true;
			aiTurn=false;
		}
		else
			aiTurn=true;
		// The arrays are updated only after the capture check and sprite moves; the source square
		// is always cleared to 0.
		board.pieceIds[toRow][toCol] = pieceId;
		board.pieceIds[fromRow][fromCol] = 0;
		// The second path marker is shown on the destination square after every applied move.
		pathTwoSprite.a(true);
		pathTwoSprite.c(toCol * 54 + 1, toRow * 54 + 56);

		// GameState.aiTurn is written last, after the arrays and marker are already updated.
		GameState.aiTurn = aiTurn;
	}

	/**
	 * Runs only on the player's turn, before game over, and with at least one record. It reverses
	 * the last History: the mover's sprite returns to its source pixel, and both squares get back
	 * their saved ids and kinds. A captured sprite, which applyMove hid but never moved, is shown
	 * again where it was. The record is removed and moveCount drops by one, while GameState.aiTurn
	 * and the pathTwo marker are left as they are.
	 */
	static void undoMove(ChinesChessActivity activity)
	{
		if (!GameState.aiTurn && !gameOver && moveCount > 0)
		{
			History last = (History) activity.moveHistory.get(moveCount - 1);
			int pieceId = last.pieceId;
			int fromCol = last.move.from.getCol();
			int fromRow = last.move.from.getRow();
			int toCol = last.move.to.getCol();
			int toRow = last.move.to.getRow();
			int capturedId = last.capturedId;
			activity.pieceSprites[pieceId].c(fromCol * 54 + 1, fromRow * 54 + 56);
			Board.pieceIds[fromRow][fromCol] = last.pieceId;
			Board.pieceIds[toRow][toCol] = last.capturedId;
			Board.kinds[fromRow][fromCol] = last.sourceKind;
			Board.kinds[toRow][toCol] = last.destKind;
			if (capturedId != 0)
			{
				activity.scene.a(activity.pieceSprites[capturedId]);
				activity.pieceSprites[capturedId].a(true);
			}
			activity.moveHistory.remove(moveCount - 1);
			moveCount--;
		}
	}

	/**
	 * Works like selectPiece but sets the target. The square holding pieceId becomes the target.
	 * For other squares, history is scanned for captures of pieceId; when the capturing move's
	 * destination holds id 1–16, that square becomes the selection, pathSprite moves onto it, and
	 * moveRequested is set so that the next touch makes a move.
	 */
	static void markPiece(ChinesChessActivity activity, int pieceId)
	{
		for (int row = 0; row < 10; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				if (Board.pieceIds[row][col] == pieceId)
				{
					targetCol = col;
					targetRow = row;
				}
				else
				{
					for (int index = 0; index < activity.moveHistory.size(); index++)
					{
						History history = (History) activity.moveHistory.get(index);
						if (pieceId == history.capturedId)
						{
							targetCol = history.move.to.getCol();
							targetRow = history.move.to.getRow();
							if (Board.pieceIds[targetRow][targetCol] <= 16 && Board.pieceIds[targetRow][targetCol] > 0)
							{
								selectedCol = history.move.to.getCol();
								selectedRow = history.move.to.getRow();
								activity.pathSprite.c(selectedCol * 54 + 1, selectedRow * 54 + 56);
								moveRequested = true;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same as addUndoSprite, but with a BackSpriteButton stored in backSprite.
	 */
	static void addBackSprite(ChinesChessActivity activity, org.anddev.andengine.f.c.b.b region)
	{
		activity.backSprite = new BackSpriteButton(activity, region);
		activity.scene.a().a(activity.backSprite);
	}

	// Puts every piece back on its starting square
	static void resetBoard(ChinesChessActivity activity)
	{
		// Every sprite is passed to scene.a again before it is repositioned, including captured
		// ones that applyMove passed to scene.b.
		for (int id = 1; id < 33; id++)
		{
			activity.scene.a(activity.pieceSprites[id]);
		}
		// Uses the same cursor walk as placePieces. For example, id 1 lands at (1, 379), id 16 at
		// (217, 541), id 17 at (1, 218) and id 32 at (217, 56), and each sprite is passed true.
		int row = -3;
		int col = 0;
		for (int id = 1; id < 33; id++)
		{
			if (id < 6)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 5)
				{
					row = -2;
					col = 1;
				}
				else
					col += 2;
			}
			if (id >= 6 && id < 8)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 7)
				{
					row = 0;
					col = 0;
				}
				else
					col += 6;
			}
			if (id >= 8 && id < 10)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 9)
				{
					row = 0;
					col = 1;
				}
				else
					col += 8;
			}
			if (id >= 10 && id < 12)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 11)
				{
					row = 0;
					col = 2;
				}
				else
					col += 6;
			}
			if (id >= 12 && id < 14)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 13)
				{
					row = 0;
					col = 3;
				}
				else
					col += 4;
			}
			if (id >= 14 && id < 16)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				if (id == 15)
				{
					row = 0;
					col = 4;
				}
				else
					col += 2;
			}
			if (id == 16)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 541);
				activity.pieceSprites[id].a(true);
				row = 3;
				col = 0;
			}
			if (id >= 17 && id < 22)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 21)
				{
					row = 2;
					col = 1;
				}
				else
					col += 2;
			}
			if (id >= 22 && id < 24)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 23)
				{
					row = 0;
					col = 0;
				}
				else
					col += 6;
			}
			if (id >= 24 && id < 26)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 25)
				{
					row = 0;
					col = 1;
				}
				else
					col += 8;
			}
			if (id >= 26 && id < 28)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 27)
				{
					row = 0;
					col = 2;
				}
				else
					col += 6;
			}
			if (id >= 28 && id < 30)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 29)
				{
					row = 0;
					col = 3;
				}
				else
					col += 4;
			}
			if (id >= 30 && id < 32)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
				if (id == 31)
				{
					row = 0;
					col = 4;
				}
				else
					col += 2;
			}
			if (id == 32)
			{
				activity.pieceSprites[id].c(col * 54 + 1, row * 54 + 56);
				activity.pieceSprites[id].a(true);
			}
		}
		// History is cleared and both arrays are refilled from Board.initialKinds and
		// Board.initialPieceIds; moveCount is not changed here.
		activity.moveHistory.clear();
		BoardSetup.copyBoard(Board.kinds, Board.initialKinds);
		BoardSetup.copyBoard(Board.pieceIds, Board.initialPieceIds);
	}

	static void clearWinTextShown()
	{
		winTextShown = false;
	}

	/**
	 * Once this is set, showGameButtons reuses the three existing buttons instead of creating new
	 * ones.
	 */
	static void setButtonsLoaded()
	{
		buttonsLoaded = true;
	}

	static void setHelpShown()
	{
		helpShown = true;
	}

	/**
	 * Once this is set, showHelpContent reuses helpSprite instead of creating a new one.
	 */
	static void setHelpLoaded()
	{
		helpLoaded = true;
	}

	static void addBackgroundSprite(ChinesChessActivity activity)
	{
		activity.backgroundSprite = new org.anddev.andengine.d.e.b(0.0F, 0.0F, activity.backgroundRegion);
		activity.scene.a().a(activity.backgroundSprite);
	}

	static void addPathSprite(ChinesChessActivity activity)
	{
		// The selection marker starts attached to the scene but passed false; markPiece later
		// moves it onto the selected square.
		activity.pathSprite = new org.anddev.andengine.d.e.b(0.0F, 0.0F, activity.pathRegion);
		activity.scene.a().a(activity.pathSprite);
		activity.pathSprite.a(false);
	}

	static void addPathTwoSprite(ChinesChessActivity activity)
	{
		// The second marker starts the same way; applyMove places it on each destination and
		// passes it true.
		activity.pathTwoSprite = new org.anddev.andengine.d.e.b(0.0F, 0.0F, activity.pathTwoRegion);
		activity.scene.a().a(activity.pathTwoSprite);
		activity.pathTwoSprite.a(false);
	}

	// Creates the sprites of all pieces on their starting squares
	static void placePieces(ChinesChessActivity activity)
	{
		// row and col act as a cursor that each id group advances. Within a group, col steps by
		// the gap between mirrored pieces (2, 6, 8, 6, 4, 2), and the last id of a group jumps the
		// cursor to the start of the next group. For example, ids 8 and 9 get row 0 with col 0 and
		// then 8, so x = 1 and x = 433.
		int row = -3;
		int col = 0;
		for (int id = 1; id < 33; id++)
		{
			if (id < 6)
			{
				// For ids 1–16, the offset 541 puts row 0 at y = 541 and row -3 at y = 379,
				// counting rows upward from that edge.
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 5)
				{
					row = -2;
					col = 1;
				}
				else
					col += 2;
			}
			if (id >= 6 && id < 8)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 7)
				{
					row = 0;
					col = 0;
				}
				else
					col += 6;
			}
			if (id >= 8 && id < 10)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 9)
				{
					row = 0;
					col = 1;
				}
				else
					col += 8;
			}
			if (id >= 10 && id < 12)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 11)
				{
					row = 0;
					col = 2;
				}
				else
					col += 6;
			}
			if (id >= 12 && id < 14)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 13)
				{
					row = 0;
					col = 3;
				}
				else
					col += 4;
			}
			if (id >= 14 && id < 16)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				if (id == 15)
				{
					row = 0;
					col = 4;
				}
				else
					col += 2;
			}
			if (id == 16)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 541);
				// After id 16, the cursor moves to row 3, col 0 and the offset changes to 56, so
				// ids 17–21 sit at y = 218 with x = 1, 109, 217, 325 and 433.
				row = 3;
				col = 0;
			}
			if (id >= 17 && id < 22)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 21)
				{
					row = 2;
					col = 1;
				}
				else
					col += 2;
			}
			if (id >= 22 && id < 24)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 23)
				{
					row = 0;
					col = 0;
				}
				else
					col += 6;
			}
			if (id >= 24 && id < 26)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 25)
				{
					row = 0;
					col = 1;
				}
				else
					col += 8;
			}
			if (id >= 26 && id < 28)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 27)
				{
					row = 0;
					col = 2;
				}
				else
					col += 6;
			}
			if (id >= 28 && id < 30)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 29)
				{
					row = 0;
					col = 3;
				}
				else
					col += 4;
			}
			if (id >= 30 && id < 32)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
				if (id == 31)
				{
					row = 0;
					col = 4;
				}
				else
					col += 2;
			}
			if (id == 32)
			{
				activity.addPieceSprite(activity.scene, id, col * 54 + 1, row * 54 + 56);
			}
		}
	}

	static void showGameButtons(ChinesChessActivity activity)
	{
		// Each of the undo, replay and back buttons is created and attached only while
		// buttonsLoaded is false; every call passes each button to scene.a again and then passes
		// it true.
		if (!buttonsLoaded)
		{
			activity.undoButton = new UndoMoveButton(activity, activity.undoRegion);
			activity.scene.a().a(activity.undoButton);
		}
		activity.scene.a(activity.undoButton);
		activity.undoButton.a(true);
		if (!buttonsLoaded)
		{
			activity.replayButton = new ResetButton(activity, activity.replayRegion);
			activity.scene.a().a(activity.replayButton);
		}
		activity.scene.a(activity.replayButton);
		activity.replayButton.a(true);
		if (!buttonsLoaded)
		{
			activity.backButton = new SetupButton(activity, activity.backRegion);
			activity.scene.a().a(activity.backButton);
		}
		activity.scene.a(activity.backButton);
		activity.backButton.a(true);
	}

	static void loadHelpContent(ChinesChessActivity activity)
	{
		// Creates a new 1024x1024 texture holding HelpContent.png at offset 0,0 and replaces
		// textureHolder. It must run before showHelpContent uses helpContentRegion.
		activity.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		activity.helpContentRegion = org.anddev.andengine.f.c.b.c.a(activity.textureHolder, activity, "HelpContent.png", 0, 0);
		activity.o.f().a(activity.textureHolder);
	}
	
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	
	@Override
	public final org.anddev.andengine.c.a_2 a() {
		// Builds the portrait engine setup around a new camera that is kept in the camera field.
		this.camera = new org.anddev.andengine.c.a.a_2();

		return o = new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(
				org.anddev.andengine.c.c.b.PORTRAIT,
				new org.anddev.andengine.c.c.a.c(), this.camera).l().j());
	}

	//deal with the interaction here
	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {

		// Touches do nothing until moveRequested is set. The event's b() and c() values are stored
		// directly as targetCol and targetRow, and a targetRow at or above 580, or at or below 30,
		// returns false with no move; for example, 600 is rejected.
		if(moveRequested||moveRequested &&touchHandled)
		{
			targetCol= (int) pSceneTouchEvent.b();
			targetRow= (int) pSceneTouchEvent.c();

			if(targetRow>=580 || targetRow<=30 )
				return false;

			GameState.update();
			// The move is made, and both flags cleared, only when gameState.canMove() returns true
			// after GameState.update(); otherwise the request stays pending for a later touch.
			if(this.gameState.canMove())
			{
				makeMove(ChinesChessActivity.selectedCol,ChinesChessActivity.selectedRow,ChinesChessActivity.targetCol,ChinesChessActivity.targetRow);
				moveRequested=false;
				touchHandled=false;	
			}

		}
		
		// Always returns false, whether or not a move was made.
		return false;
	}

	@Override
	public final void b() 
	{
		// Each image is loaded into its own new texture at offset 0,0. textureHolder and
		// buttonTexture are reassigned every time, so afterwards they refer only to the last
		// texture made, and the regions are what later code uses.
		org.anddev.andengine.f.c.b.c.a("img/");
		org.anddev.andengine.f.b.b.a("font/");
		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.welcomeRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "WelcomeView.png", 0, 0);
		o.f().a(this.textureHolder);
		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024,org.anddev.andengine.f.c.e.f);
		this.singleRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "Single.png", 0, 0);
		o.f().a(this.textureHolder);	
		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024,org.anddev.andengine.f.c.e.f);
		this.helpRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "HelpButton.png", 0, 0);
		o.f().a(this.textureHolder);	
		
		this.buttonTexture= new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.undoRegion = org.anddev.andengine.f.c.b.c.a(buttonTexture, this, "UndoMove.png", 0, 0);
		o.f().a(this.buttonTexture);
		
		this.buttonTexture= new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.replayRegion = org.anddev.andengine.f.c.b.c.a(buttonTexture, this, "Replay.png", 0, 0);
		o.f().a(this.buttonTexture);
		
		this.buttonTexture= new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.backRegion = org.anddev.andengine.f.c.b.c.a(buttonTexture, this, "Back.png", 0, 0);
		o.f().a(this.buttonTexture);
		
		//board and pieces
		this.backgroundTexture = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.backgroundRegion = org.anddev.andengine.f.c.b.c.a(backgroundTexture, this, "BackGround.png", 0, 0);
		o.f().a(this.backgroundTexture);
		
		// All piece images come from one 1024x512 Chess.png texture, cut into one region per
		// PieceKind at its getTextureX and getTextureY offsets.
		this.chessTexture= new org.anddev.andengine.f.c.a_2(1024, 512, org.anddev.andengine.f.c.e.f);
		org.anddev.andengine.f.c.b.c.a(this.chessTexture, this, "Chess.png", 0, 0);
		this.pieceRegions= new HashMap();
		for(PieceKind kind:PieceKind.values())
		{
			this.pieceRegions.put(kind, org.anddev.andengine.f.c.b.c.a(chessTexture, kind.getTextureX(), kind.getTextureY()));
		}	
		o.f().a(this.chessTexture);	
		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.pathRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "Path.png", 0, 0);
		o.f().a(this.textureHolder);	
		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.pathTwoRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "PathTwo.png", 0, 0);
		o.f().a(this.textureHolder);
		
		//for the menu
		
		this.buttonTexture= new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.aiRegion = org.anddev.andengine.f.c.b.c.a(buttonTexture, this, "Ai.png", 400, 0);
		o.f().a(this.buttonTexture);
		this.buttonTexture= new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.humanRegion = org.anddev.andengine.f.c.b.c.a(buttonTexture, this, "Human.png", 400, 100);
		o.f().a(this.buttonTexture);
	}

	@Override
	public final org.anddev.andengine.d.c.b c() {
		o.a(new org.anddev.andengine.d.g.c());

		// Builds the first screen: the welcome image, the start button and the help button, each
		// attached to the scene.
		this.scene = new org.anddev.andengine.d.c.b();
		this.scene.a(new org.anddev.andengine.d.c.a.b(0.09804f,0.6274f, 0.8784f));
		this.welcomeSprite= new org.anddev.andengine.d.e.b(0, 0, this.welcomeRegion);
		this.scene.a().a(welcomeSprite);

		this.singleButton= new StartGameButton(this, this.singleRegion);
		this.scene.a().a(this.singleButton);
		// The button is also registered with scene.a as a touch area, as the piece sprites are.
		this.scene.a(this.singleButton);
		
		// The help button's class is UndoButton, and it is built from helpRegion.
		this.helpButton= new UndoButton(this, this.helpRegion);
		this.scene.a().a(this.helpButton);
		this.scene.a(this.helpButton);

		// A SceneTouchListener bound to the activity is wrapped with the values 0.05f and true and
		// handed to the scene.
		this.scene.a(new org.anddev.andengine.c.b.b.b(0.05f, true, new SceneTouchListener(this)));

		
		this.textureHolder = new org.anddev.andengine.f.c.a_2(1024, 1024, org.anddev.andengine.f.c.e.f);
		this.enterRegion = org.anddev.andengine.f.c.b.c.a(textureHolder, this, "Enter.png", 0, 0);
		o.f().a(this.textureHolder);	
		this.enterSprite= new org.anddev.andengine.d.e.b(0, 0, this.enterRegion);

		
		this.scene.a().a(enterSprite);
		// The enter sprite is created and attached now but passed false, so it starts in that
		// state.
		this.enterSprite.a(false);
		
		// The activity itself goes to scene.a; it implements org.anddev.andengine.d.c.d and
		// overrides the touch method a above.
		this.scene.a(this);
		
		return this.scene;
	}

	@Override
	public final void d() 
	{
		// Create the advertisement overlay
		this.adOverlay = new AdOverlay(this);

		// The ad overlay and manager are created in this callback, and the manager is started at
		// once.
		this.adManager = new AdManager(this);
		this.adManager.start();
	}
	
	@Override
	public boolean dispatchTouchEvent(final MotionEvent pMotionEvent) {
		// Only delegates to the superclass.
		return super.dispatchTouchEvent(pMotionEvent);
	}
	// ===========================================================
	// Methods
	// ===========================================================

	public final void showLoseNotice()
	{
		// Follows the same steps as the end-of-game text in applyMove, but in blue with a
		// different string. Every call creates a new 256x256 texture, font and text entity, and
		// none of them are removed here.
		this.fontTexture = new org.anddev.andengine.f.c.a_2(256, 256, org.anddev.andengine.f.c.e.f);
		org.anddev.andengine.f.b.b.a("font/");
		this.fontRef= new org.anddev.andengine.f.b.a(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), Color.BLUE);
		o.f().a(fontTexture); 
		o.g().a(fontRef);
		this.loseNotice = new a(this.fontRef, "输!!!\n",
				org.anddev.andengine.g.c.CENTER);
		this.scene.a().a(this.loseNotice);
		
	}
	
	@Override
	public String getPackageName() {
		// Returns a fixed package name whatever the installed package is.
		return "com.cymefen.ChineseChess";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.adManager.stop();
		// finish is called after super.onDestroy has run.
		this.finish();
	}
	
	/**
	 * The back key hides the help page or asks before leaving the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A back-key press is always consumed and never reaches the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) 
		{
			// With the flag set by setHelpShown true, back hides helpSprite and passes
			// singleButton to scene.a again instead of asking; helpSprite must exist at that
			// point. Otherwise the exit dialog opens, with ConfirmExitListener and
			// CancelExitListener on its two buttons.
			if(helpShown==true)
			{
				this.helpSprite.a(false);
				
				scene.a(singleButton);
			}
			else
			{
				Resources res = getResources();
				new AlertDialog.Builder(this).setTitle(
						res.getString(R.string.exit_notice)).setMessage(
						res.getString(R.string.exit_app)).setPositiveButton(
								res.getString(R.string.ok), new ConfirmExitListener()).setNegativeButton(
								res.getString(R.string.cancle), new CancelExitListener()).show();
			}
			// The flag is cleared on both paths, so the next back press opens the exit dialog.
			helpShown = false;
		}
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}
	
	@Override
	protected void onPause() 
	{
		// Both lifecycle overrides only delegate to the superclass.
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
