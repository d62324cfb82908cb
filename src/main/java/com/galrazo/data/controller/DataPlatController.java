/*
 * Serves screening statistics for a dashboard over HTTP GET under /data-plat, with each handler
 * taking no parameters and delegating to one method of the injected IDataPlatService. Every
 * handler except the name-list one passes the service result to ResponseUtil.success. Any
 * Exception in those handlers is logged and turned into ResponseUtil.error with a fixed Chinese
 * message, so the client gets a MsgEnum body instead of a thrown exception. The service reference
 * is the only shared state, so handlers can be called in any order.
 */
package com.galrazo.data.controller;

import com.galrazo.data.service.IDataPlatService;
import com.galrazo.data.utils.MsgEnum;
import com.galrazo.data.utils.ResponseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据中台对外接口.
 */
@RestController
@RequestMapping("/data-plat")
public class DataPlatController {

    /**
     * Every wrapped handler uses this logger to record a failure before it becomes an error
     * response.
     */
    private static final Logger log = LoggerFactory.getLogger(DataPlatController.class);

    /**
     * Set once in the constructor and never reassigned, so concurrent requests can all read it
     * without locking.
     */
    private final IDataPlatService dataPlatService;

    /**
     * 获取各医联体下筛查人数排行榜
     *
     * @return 筛查人数排名信息列表
     */
    @GetMapping("/screening/rank/en")
    public MsgEnum getScreeningRankEn() {
        // Catching Exception rather than specific types means any failure in the service call
        // becomes an error response. This includes data-access errors, which therefore never reach
        // Spring's default error handling.
        try {
            return ResponseUtil.success(dataPlatService.getScreeningRankEn());
        } catch (Exception e) {
            // The first placeholder gets the exception class name plus message from toString, and
            // the second gets only the message. No throwable argument is passed, so the stack
            // trace is not logged.
            log.error("获取各医联体下筛查人数排行榜失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            // The exception text goes first and the fixed user-facing message second. For example,
            // a NullPointerException with no message yields "java.lang.NullPointerException" as
            // the first argument.
            return ResponseUtil.error(e.toString(), "获取各医联体下筛查人数排行榜失败！");
        }
    }

    /**
     * 功能描述：获取各医联体下筛查排行榜
     **/
    @GetMapping("/screening/rank")
    public MsgEnum getScreeningRank() {
        try {
            return ResponseUtil.success(dataPlatService.getScreeningRank());
        } catch (Exception e) {
            log.error("获取各医联体下筛查人数排行榜失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取各医联体下筛查人数排行榜失败！");
        }
    }

    /**
     * 功能描述：获取省份血检人次统计结果
     **/
    @GetMapping("/serum/statistics")
    public MsgEnum getSerumStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getSerumStatistics());
        } catch (Exception e) {
            log.error("获取省份血检人次统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取省份血检人次统计结果失败！");
        }
    }

    /**
     * 功能描述：获取省份胃镜检查人次统计结果
     **/
    @GetMapping("/gastroscopy/statistics")
    public MsgEnum getGastroscopyStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getGastroscopyStatistics());
        } catch (Exception e) {
            log.error("获取省份胃镜检查人次统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取省份胃镜检查人次统计结果失败！");
        }
    }

    /**
     * 功能描述：获取省份筛查人次统计结果
     **/
    @GetMapping("/screening/statistics")
    public MsgEnum getScreeningStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getScreeningStatistics());
        } catch (Exception e) {
            log.error("获取省份筛查人次统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取省份筛查人次统计结果失败！");
        }
    }

    /**
     * 功能描述：获取胃镜精查最终诊断异常统计结果
     **/
    @GetMapping("/result/statistics")
    public MsgEnum getGastroscopyDetailResultStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getGastroscopyDetailResultStatistics());
        } catch (Exception e) {
            log.error("获取胃镜精查最终诊断异常统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取胃镜精查最终诊断异常统计结果失败！");
        }
    }

    /**
     * 功能描述：获取患病风险等级评估统计结果
     **/
    @GetMapping("/risk/statistics")
    public MsgEnum getRiskAssessStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getRiskAssessStatistics());
        } catch (Exception e) {
            log.error("获取患病风险等级评估统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取患病风险等级评估统计结果失败！");
        }
    }

    /**
     * 功能描述：获取胃镜精查统计结果
     **/
    @GetMapping("/detail/statistics")
    public MsgEnum getGastroscopyDetailStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getGastroscopyDetailStatistics());
        } catch (Exception e) {
            log.error("获取胃镜精查统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取胃镜精查统计结果失败！");
        }
    }

    /**
     * 功能描述：获取综合统计结果
     **/
    @GetMapping("/complex/statistics")
    public MsgEnum getComplexStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getComplexStatistics());
        } catch (Exception e) {
            log.error("获取综合统计结果失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取综合统计结果失败！");
        }
    }

    /**
     * 功能描述：获取医院相关统计（申请数、认证数、开展筛查数）
     **/
    @GetMapping("/hosp/statistics")
    public MsgEnum getHospStatistics() {
        try {
            return ResponseUtil.success(dataPlatService.getHospStatistics());
        } catch (Exception e) {
            log.error("获取医院相关统计（申请数、认证数、开展筛查数）失败。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
            return ResponseUtil.error(e.toString(), "获取医院相关统计（申请数、认证数、开展筛查数）失败！");
        }
    }

    /**
     * As the only constructor, it is the one Spring uses for injection.
     */
    public DataPlatController(final IDataPlatService dataPlatService) {
        // Spring can only build this controller with an IDataPlatService bean, so in a running
        // context the field is never null.
        this.dataPlatService = dataPlatService;
    }

    /**
     * 获取名称列表
     */
    @GetMapping("/name")
    public Object getNameList() {
        // The result is returned as is, with no ResponseUtil wrapping and no catch. A service
        // exception here therefore propagates to Spring, and even a successful body lacks the
        // MsgEnum shape the other endpoints return.
        return dataPlatService.getNameDTOs();
    }
}
