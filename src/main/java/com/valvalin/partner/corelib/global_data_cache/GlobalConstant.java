/*
 * Holds constants used across the app: the company name, the local broadcast action names, today's
 * and yesterday's dates as strings, day lengths in milliseconds, and enums for user, approval,
 * audit, trade, recharge, order, card and result types. Most of these enums pair an int code with
 * a text, and their valueOfCode methods map a code back by scanning values(), returning null when
 * no constant matches. The class holds only statics and cannot be instantiated.
 */
package com.valvalin.partner.corelib.global_data_cache;

import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class GlobalConstant {
	
	// 公司统一名称
	public static final String COMPANY_NAME = "valvalin";
	
	/**
	 * The constructor is private and throws, so even reflective construction fails.
	 */
	private GlobalConstant() {
		
		throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
	}

	/**
	 * These are the names of actions sent as local broadcasts, and ServerResponseDataValidityTest
	 * sends TokenInvalid when the server reports an invalid token for a logged-in user.
	 */
	public static enum LocalBroadcastAction {

		// 用户登录.
		UserLogin, 
		
		// 用户信息更新.
		UserInfoUpdate,
		
		// 用户登出APP.
		UserLogout,
		
		// token无效, 重新登录.
		TokenInvalid,
		
		// 完成充值.
		FinishRecharge,
		
		// 完成提现.
		FinishWithdraw,
		
		// 完成绑定.
		FinishBind,
		
		// 完成验证.
		FinishVertification,
		
		// 完成添加到账卡
		FinishBindPayCard,
		
		// 连锁版首页选择交易卡
		HomepageChainBindTradeCard,
		
		// 刷新个人中心
		RefreshUsercenter,
		
		//  刷新我的银行卡
		RefreshMyBankCard,
		
		// 刷新充值界面
		RefreshRecharge,
		
		//  刷新转账界面
		RefreshTransfer,
		
		// 刷新用户验证状态.
		RefreshUserBindVertification
	}
	
	/**
	 * This is built once, at class initialization, and keeps that value afterwards. It adds 1 to
	 * getMonthOfYear(), the same value that previousDay passes to GregorianCalendar as its
	 * zero-based month, and pads nothing, so month 0 and day 5 print as "1" and "5".
	 */
	public static String today = ToolsForThisProject.getYear() + "-" + (ToolsForThisProject.getMonthOfYear() + 1) + "-" + ToolsForThisProject.getDayOfMonth();
	/**
	 * Same format as today, for the day before. Month and year roll back when needed.
	 */
	public static String yesterday = previousDay();

	/**
	 * Rebuilds today in a GregorianCalendar and subtracts one day. Calendar rolls the month and
	 * year back as needed, so the first day of month 0 becomes the last day of month 11 of the
	 * year before.
	 */
	private static String previousDay() {
		Calendar c = new GregorianCalendar(ToolsForThisProject.getYear(), ToolsForThisProject.getMonthOfYear(), ToolsForThisProject.getDayOfMonth());
		c.add(Calendar.DAY_OF_MONTH, -1);
		// This uses the same format as today: MONTH is zero-based, hence the + 1, and no part is
		// padded.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}
	/**
	 * The product is computed in int, giving 86,400,000, which fits below 2,147,483,647 before it
	 * is widened to long.
	 */
	public static final long ONE_DAYS_MILLIS = 24 * 60 * 60 * 1000;
	/**
	 * This multiplies in long because ONE_DAYS_MILLIS is long: 90 × 86,400,000 = 7,776,000,000,
	 * which would overflow an int.
	 */
	public static final long NINTY_DAYS_MILLIS = 90 * ONE_DAYS_MILLIS;
	
	/**
	 * 用户类型
	 */
	public static enum UserTypeEnum {
		
		/**
		 * These use codes 0 to 2, so valueOfCode(2) returns Marketer and valueOfCode(3) returns
		 * null.
		 */
		BossSingle(0, "单店老板"),
		BossChain(1, "连锁老板"),
		Marketer(2, "分销商");
		
		/**
		 * Both fields are set only in the constructor and have no setters.
		 */
		private int code;
		private String description;
		
		private UserTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		/**
		 * Scans values() in declaration order, so the first constant whose code matches is
		 * returned.
		 */
		public static UserTypeEnum valueOfCode(int code) {
			
			for(UserTypeEnum ute : values()) {
				
				if (ute.code == code) {
					
					return ute;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 审核状态.
	 */
	public static enum ApproveTypeEnum {
		
		/**
		 * Codes start at 1, so valueOfCode(0) returns null here.
		 */
		WaitApprove(1, "待审核"),
		Approved(2, "已审核"),
		Disagree(3, "已驳回");
		
		private int code;
		private String description;
		
		private ApproveTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static ApproveTypeEnum valueOfCode(int code) {
			
			for(ApproveTypeEnum ate : values()) {
				
				if (ate.code == code) {
					
					return ate;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 审核操作类型
	 */
	public static enum AuditOrderTypeEnum {
		
		
		/**
		 * There are only codes 2 and 3, the same numbers as ApproveTypeEnum's Approved and
		 * Disagree, and there is no code 1.
		 */
		Agree(2, "同意"),
		Disagree(3, "驳回");
		
		
		private int code;
		private String description;
		
		private AuditOrderTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static AuditOrderTypeEnum valueOfCode(int code) {
			
			for(AuditOrderTypeEnum aote : values()) {
				
				if (aote.code == code) {
					
					return aote;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 交易资金类型
	 */
	public static enum TradeTypeEnum {
		
		/**
		 * All takes code 0 and the trade kinds take 1 to 12, so valueOfCode(0) returns All.
		 */
		All(0, "全部"),
		Recharge(1, "充值"),
		Withdraw(2, "提现"),
		RechargeFee(3, "充值手续费"),
		WithdrawFee(4, "提现手续费"),
		ReceiptFee(5, "收款手续费"),
		GoodsSaleIncome(6, "商品销售收入"),
		GoodsRefund(7, "商品退款"),
		GoodsPurchase(8, "商品采购"),
		PurchaseRefund(9, "采购退款"),
		TransferOut(10, "转出"),
		TransferIn(11, "转入"),
		PurchaseMoney(12, "采购货款");
		
		private int code;
		private String description;
		
		private TradeTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static TradeTypeEnum valueOfCode(int code) {
			
			for(TradeTypeEnum tte : values()) {
				
				if (tte.code == code) {
					
					return tte;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 充值方式
	 */
	public static enum RechargeTypeEnum {
		
		/**
		 * Here description holds an upper-case identifier rather than a display label, and
		 * getDescription returns it unchanged.
		 */
		WeChatPayment(0, "WECHATJUMPPAYMENT"),
		CardPayment(1, "QUICKPAYMENT");
		
		private int code;
		private String description;
		
		private RechargeTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static RechargeTypeEnum valueOfCode(int code) {
			
			for(RechargeTypeEnum rte : values()) {
				
				if (rte.code == code) {
					
					return rte;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 订单支付状态
	 */
	public static enum OrderPaymentStatusEnum {
		
		/**
		 * Codes run from 0 to 3, and Returned and AppliedReturn are separate states.
		 */
		UnPay(0, "未付款"),
		Paid(1, "已付款"),
		Returned(2, "已退款"),
		AppliedReturn(3, "已申请退款");
		
		private int code;
		private String description;
		
		private OrderPaymentStatusEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static OrderPaymentStatusEnum valueOfCode(int code) {
			
			for(OrderPaymentStatusEnum opse : values()) {
				
				if (opse.code == code) {
					
					return opse;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 订单退款状态
	 */
	public static enum OrderReturnStatusEnum {
		
		/**
		 * There are codes 0 and 1 only, and any other value makes valueOfCode return null.
		 */
		UnReturn(0, "未退款"),
		Returnd(1, "已退款");
		
		private int code;
		private String description;
		
		private OrderReturnStatusEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static OrderReturnStatusEnum valueOfCode(int code) {
			
			for(OrderReturnStatusEnum orse : values()) {
				
				if (orse.code == code) {
					
					return orse;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 账户绑定类型
	 */
	public static enum PayCardBindTypeEnum {
		
		/**
		 * There are codes 1 and 2 only, and 0 has no matching constant.
		 */
		Bind(1, "绑定"),
		UnBind(2, "删除");
		
		private int code;
		private String description;
		
		private PayCardBindTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static PayCardBindTypeEnum valueOfCode(int code) {
			
			for(PayCardBindTypeEnum pcbte : values()) {
				
				if (pcbte.code == code) {
					
					return pcbte;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 到账卡绑定验证状态
	 */
	public static enum BindPayCardVertifyTypeEnum {
		
		/**
		 * Codes 1 to 3 cover processing, failure and success, in that order.
		 */
		Vertifing(1, "处理中"),
		Failure(2, "失败"),
		Success(3, "成功");
		
		private int code;
		private String description;
		
		private BindPayCardVertifyTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static BindPayCardVertifyTypeEnum valueOfCode(int code) {
			
			for(BindPayCardVertifyTypeEnum bpcvte : values()) {
				
				if (bpcvte.code == code) {
					
					return bpcvte;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 商品模块, 商品的类型
	 */
	public static enum WorkstationGoodCellTypeEnum {
		
		/**
		 * Code 0 is an ordinary item and 1 a refund.
		 */
		Normal(0, "普通"),
		Return(1, "退款");
		
		private int code;
		private String description;
		
		private WorkstationGoodCellTypeEnum(int code, String description) {
			
			this.code = code;
			this.description = description;
		}
		
		public static WorkstationGoodCellTypeEnum valueOfCode(int code) {
			
			for(WorkstationGoodCellTypeEnum wgcte : values()) {
				
				if (wgcte.code == code) {
					
					return wgcte;
				}
			}
			
			return null;
		}

		public int getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}
	
	/**
	 * 结果参数, 用于跳转到成功失败界面之后东, 描述当前是什么操作, 比如充值成功的成功失败界面, 修改密码成功的成功失败界面.
	 */
	public static enum SuccessFailureResultParamsTypeEnum {
		
		/**
		 * This enum has no code or description, so its values are known only by name and ordinal.
		 */
		Update,			// 修改
		Bind,			// 绑定
		Vertification,	// 验证
		Recharge,		// 充值
		Withdraw,		// 提现
		Commit,			// 提交
		BindPayCard,	// 绑定到账卡
		AssetTransfer	// 资产转让
	}
	
	/**
	 * 日志类型
	 */
	public static enum DebugLogTypeEnum {
		
		/**
		 * This enum has a single value and carries no code or description.
		 */
		UserUnknownLogout
	}
}
