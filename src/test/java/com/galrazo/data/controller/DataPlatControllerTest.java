/*
 * Fills the data_plat table through the hosp helper, calls the GET endpoints under /data-plat and
 * compares the JSON result with totals worked out by hand from the inserted rows. Every test
 * shares one table and the application's caches, which clear resets before each test, so the tests
 * can run in any order. Most checks go through success, which also asserts the envelope's 200 code
 * and 成功 message; the name list and the failure case use call directly because their bodies
 * differ. Further tests cover zero and null counts, an empty table, the top-30 cut and a failing
 * query.
 */
package com.galrazo.data.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Runs each endpoint through the real controller, service and mapper against the MariaDB database
 * that .ci/run starts. Each test puts in its own rows and clears the caches first.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DataPlatControllerTest {

    /**
     * Sends requests to the controller inside the test context without starting a server.
     */
    @Autowired
    private MockMvc mockMvc;

    /**
     * Writes and deletes rows directly, and renames the table in the failure test.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private CacheManager cacheManager;

    @BeforeEach
    void clear() {
        // Removes rows left by the previous test, since each test expects only its own hospitals
        // in its sums.
        jdbcTemplate.update("DELETE FROM data_plat");
        // Without this, a result cached by an earlier test could be served instead of one computed
        // from the new rows.
        cacheManager.getCacheNames().forEach(name -> cacheManager.getCache(name).clear());
    }

    /**
     * Puts in one hospital named 医院{num} / Hospital {num}; the rest are column, value pairs.
     */
    private void hosp(String num, String province, Object... columnValues) {
        // The column list and the placeholders grow in step, so the nth column always binds the
        // nth value.
        StringBuilder columns = new StringBuilder("hosp_num, hosp_name, hosp_name_en, province_name");
        StringBuilder marks = new StringBuilder("?, ?, ?, ?");
        List<Object> values = new ArrayList<>(List.of(num, "医院" + num, "Hospital " + num, province));
        // columnValues must alternate column name and value; an odd length throws
        // ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < columnValues.length; i += 2) {
            columns.append(", ").append(columnValues[i]);
            marks.append(", ?");
            values.add(columnValues[i + 1]);
        }
        // Column names are joined into the SQL text while values are bound. For example,
        // hosp("h1", "A", "screening_total", 5) inserts h1, 医院h1, Hospital h1, A and 5 into five
        // columns; columns not named keep the table default.
        jdbcTemplate.update("INSERT INTO data_plat (" + columns + ") VALUES (" + marks + ")", values.toArray());
    }

    private ResultActions call(String path) throws Exception {
        // Expects HTTP 200 on every path, errors included: the failure test shows that the 500
        // code travels only inside the body.
        return mockMvc.perform(get("/data-plat" + path)).andExpect(status().isOk());
    }

    private ResultActions success(String path) throws Exception {
        // Checks the envelope that ResponseUtil.success builds; each test then asserts the payload
        // under $.data.
        return call(path).andExpect(jsonPath("$.code").value(200)).andExpect(jsonPath("$.msg").value("成功"));
    }

    @Test
    void screeningRank() throws Exception {
        // h3 has a screening total of 0 and is left out, so the list holds two rows, ordered by
        // screening total descending: h2 with 9 before h1 with 5.
        hosp("h1", "A", "screening_total", 5, "apply_screening_total", 6);
        hosp("h2", "A", "screening_total", 9, "apply_screening_total", 10);
        hosp("h3", "B", "screening_total", 0, "apply_screening_total", 3);
        success("/screening/rank")
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].hospNum").value("h2"))
                .andExpect(jsonPath("$.data[0].hospName").value("医院h2"))
                .andExpect(jsonPath("$.data[0].hospScreeningTotal").value(9))
                .andExpect(jsonPath("$.data[0].hospApplyScreeningTotal").value(10))
                .andExpect(jsonPath("$.data[1].hospNum").value("h1"));
    }

    @Test
    void screeningRankEn() throws Exception {
        hosp("h1", "A", "screening_total", 3);
        hosp("h2", "B", "screening_total", 4);
        // The /en path returns hosp_name_en instead of hosp_name, so the names read Hospital h2
        // and Hospital h1 in the same descending order.
        success("/screening/rank/en")
                .andExpect(jsonPath("$.data[0].hospName").value("Hospital h2"))
                .andExpect(jsonPath("$.data[1].hospName").value("Hospital h1"));
    }

    @Test
    void serumStatistics() throws Exception {
        hosp("h1", "A", "serum_test_total", 10, "serum_test_plan", 12, "serum_test_actual", 8, "igg_positive", 2, "serum_early_cancer", 1);
        hosp("h2", "A", "serum_test_total", 5, "serum_test_plan", 6, "serum_test_actual", 4, "igg_positive", 1, "serum_early_cancer", 0);
        hosp("h3", "B", "serum_test_total", 7, "serum_test_plan", 7, "serum_test_actual", 7, "igg_positive", 3, "serum_early_cancer", 2);
        // Whole-table sums: total 10+5+7=22, plan 12+6+7=25, actual 8+4+7=19, IgG 2+1+3=6 and
        // early cancer 1+0+2=3. dtoList has one row per province in the order A, B; province A
        // sums h1 and h2 to 15.
        success("/serum/statistics")
                .andExpect(jsonPath("$.data.serumTestTotal").value(22))
                .andExpect(jsonPath("$.data.serumTestPlan").value(25))
                .andExpect(jsonPath("$.data.serumTestActual").value(19))
                .andExpect(jsonPath("$.data.iggPositive").value(6))
                .andExpect(jsonPath("$.data.earlyCancer").value(3))
                .andExpect(jsonPath("$.data.dtoList[0].provinceName").value("A"))
                .andExpect(jsonPath("$.data.dtoList[0].serumTestTotal").value(15))
                .andExpect(jsonPath("$.data.dtoList[1].earlyCancer").value(2));
    }

    @Test
    void gastroscopyStatistics() throws Exception {
        hosp("h1", "A", "gastroscopy_total", 10, "gastroscopy_plan", 12, "gastroscopy_actual", 8, "gastroscopy_detail", 2, "gastroscopy_early_cancer", 1);
        hosp("h2", "B", "gastroscopy_total", 5, "gastroscopy_plan", 6, "gastroscopy_actual", 4, "gastroscopy_detail", 1, "gastroscopy_early_cancer", 3);
        // The totals are 10+5=15, 12+6=18, 8+4=12, 2+1=3 and 1+3=4; each province here has one
        // hospital, so B's row repeats h2's plan of 6.
        success("/gastroscopy/statistics")
                .andExpect(jsonPath("$.data.gastroscopyTotal").value(15))
                .andExpect(jsonPath("$.data.gastroscopyPlan").value(18))
                .andExpect(jsonPath("$.data.gastroscopyActual").value(12))
                .andExpect(jsonPath("$.data.gastroscopyDetail").value(3))
                .andExpect(jsonPath("$.data.earlyCancer").value(4))
                .andExpect(jsonPath("$.data.dtoList[1].provinceName").value("B"))
                .andExpect(jsonPath("$.data.dtoList[1].gastroscopyPlan").value(6));
    }

    @Test
    void screeningStatistics() throws Exception {
        hosp("h1", "A", "screening_total", 5, "apply_screening_total", 6, "hosp_apply", 1);
        hosp("h2", "A", "screening_total", 3, "apply_screening_total", 4, "hosp_apply", 0);
        hosp("h3", "B", "screening_total", 7, "apply_screening_total", 8, "hosp_apply", 1);
        // total sums screening_total (5+3+7=15), not the apply column. Province A sums h1 and h2:
        // screening 5+3=8, apply 6+4=10 and hospApply 1+0=1.
        success("/screening/statistics")
                .andExpect(jsonPath("$.data.total").value(15))
                .andExpect(jsonPath("$.data.dtoList[0].provinceScreeningTotal").value(8))
                .andExpect(jsonPath("$.data.dtoList[0].provinceApplyScreeningTotal").value(10))
                .andExpect(jsonPath("$.data.dtoList[0].hospApply").value(1))
                .andExpect(jsonPath("$.data.dtoList[1].provinceScreeningTotal").value(7));
    }

    @Test
    void gastroscopyResultStatistics() throws Exception {
        hosp("h1", "A", "gastroscopy_total", 10, "esophagus_tumor", 2, "stomach_ulcer", 1, "high_esophagus_tumor", 3);
        hosp("h2", "B", "gastroscopy_total", 6, "esophagus_tumor", 1, "stomach_ulcer", 4, "high_esophagus_tumor", 0);
        // total comes from gastroscopy_total (10+6=16), and each finding is summed across
        // hospitals; dtoList[1] is province B with h2's own values.
        success("/result/statistics")
                .andExpect(jsonPath("$.data.total").value(16))
                .andExpect(jsonPath("$.data.esophagusTumor").value(3))
                .andExpect(jsonPath("$.data.stomachUlcer").value(5))
                .andExpect(jsonPath("$.data.highEsophagusTumor").value(3))
                .andExpect(jsonPath("$.data.dtoList[1].total").value(6))
                .andExpect(jsonPath("$.data.dtoList[1].stomachUlcer").value(4));
    }

    @Test
    void riskStatistics() throws Exception {
        hosp("h1", "A", "high_risk", 2, "medium_risk", 3, "low_risk", 4);
        hosp("h2", "B", "high_risk", 1, "medium_risk", 1, "low_risk", 1);
        // Each level is summed across hospitals: high 2+1, medium 3+1 and low 4+1.
        success("/risk/statistics")
                .andExpect(jsonPath("$.data.highRisk").value(3))
                .andExpect(jsonPath("$.data.mediumRisk").value(4))
                .andExpect(jsonPath("$.data.lowRisk").value(5));
    }

    @Test
    void detailStatistics() throws Exception {
        hosp("h1", "A", "gastroscopy_plan", 10, "gastroscopy_actual", 8);
        hosp("h2", "B", "gastroscopy_plan", 5, "gastroscopy_actual", 4);
        // total reads gastroscopy_plan (10+5=15), and actual reads gastroscopy_actual (8+4=12).
        success("/detail/statistics")
                .andExpect(jsonPath("$.data.total").value(15))
                .andExpect(jsonPath("$.data.actual").value(12));
    }

    @Test
    void complexStatistics() throws Exception {
        hosp("h1", "A", "serum_test_actual", 20, "igg_positive", 3, "gastroscopy_plan", 10, "gastroscopy_actual", 8,
                "high_esophagus_tumor", 1, "early_esophageal_cancer", 2, "early_gastric_cancer", 3, "atrophic_gastritis", 4,
                "stomach_ulcer", 5, "gastric_polyp", 6, "hosp_apply", 1, "hosp_certified", 1, "screening_total", 30);
        hosp("h2", "B", "serum_test_actual", 10, "igg_positive", 1, "gastroscopy_plan", 5, "gastroscopy_actual", 4,
                "high_esophagus_tumor", 10, "early_esophageal_cancer", 20, "early_gastric_cancer", 30, "atrophic_gastritis", 40,
                "stomach_ulcer", 50, "gastric_polyp", 60, "hosp_apply", 1, "hosp_certified", 0, "screening_total", 0);
        // Each of h2's finding values is ten times h1's, so a sum such as 1+10=11 shows both rows
        // were counted. applyHosp and certifiedHosp come to 1+1=2 and 1+0=1. screeningHosp counts
        // only hospitals with a screening total above zero, so h2, with 0, is not counted.
        success("/complex/statistics")
                .andExpect(jsonPath("$.data.serumActualTotal").value(30))
                .andExpect(jsonPath("$.data.iggPositive").value(4))
                .andExpect(jsonPath("$.data.gastroscopyDetailTotal").value(15))
                .andExpect(jsonPath("$.data.gastroscopyDetailActual").value(12))
                .andExpect(jsonPath("$.data.highEsophagusTumor").value(11))
                .andExpect(jsonPath("$.data.earlyEsophagealCancer").value(22))
                .andExpect(jsonPath("$.data.earlyGastricCancer").value(33))
                .andExpect(jsonPath("$.data.atrophicGastritis").value(44))
                .andExpect(jsonPath("$.data.stomachUlcer").value(55))
                .andExpect(jsonPath("$.data.gastricPolyp").value(66))
                .andExpect(jsonPath("$.data.applyHosp").value(2))
                .andExpect(jsonPath("$.data.certifiedHosp").value(1))
                .andExpect(jsonPath("$.data.screeningHosp").value(1))
                .andExpect(jsonPath("$.data.screeningTotal").value(30));
    }

    @Test
    void hospStatistics() throws Exception {
        hosp("h1", "A", "hosp_apply", 1, "hosp_certified", 1, "screening_total", 5);
        hosp("h2", "A", "hosp_apply", 1, "hosp_certified", 0, "screening_total", 0);
        hosp("h3", "B", "hosp_apply", 0, "hosp_certified", 0, "screening_total", 2);
        // screeningHosp is 2 because h1 (5) and h3 (2) have screenings; h3 counts even though its
        // hosp_apply is 0.
        success("/hosp/statistics")
                .andExpect(jsonPath("$.data.applyHosp").value(2))
                .andExpect(jsonPath("$.data.certifiedHosp").value(1))
                .andExpect(jsonPath("$.data.screeningHosp").value(2));
    }

    @Test
    void nameList() throws Exception {
        hosp("h2", "A");
        hosp("h1", "B");
        // Uses call rather than success because /name returns a bare array of names, not the
        // envelope. h2 was inserted first, yet 医院h1 comes first, so the order is not insertion
        // order.
        call("/name")
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[0].name").value("医院h1"))
                .andExpect(jsonPath("$[1].name").value("医院h2"));
    }

    @Test
    void rankKeepsThirtyWhileHospStatisticsCountsEveryRankedHospital() throws Exception {
        // The zero-padded numbers h01 to h31 keep text order and numeric order the same; hospital
        // i gets a screening total of i.
        for (int i = 1; i <= 31; i++) {
            hosp(String.format("h%02d", i), "A", "screening_total", i, "hosp_apply", 1);
        }
        // Only the top 30 are kept, running from 31 down to 2, so h01, with 1, is dropped.
        success("/screening/rank")
                .andExpect(jsonPath("$.data.length()").value(30))
                .andExpect(jsonPath("$.data[0].hospScreeningTotal").value(31))
                .andExpect(jsonPath("$.data[29].hospScreeningTotal").value(2));
        // The rank limit does not cap the hospital count, which still sees all 31.
        success("/hosp/statistics").andExpect(jsonPath("$.data.screeningHosp").value(31));
    }

    @Test
    void noScreeningHospitalGivesZeroScreeningHosp() throws Exception {
        // A zero screening total means the hospital is not counted as screening, while its apply
        // flag still counts.
        hosp("h1", "A", "hosp_apply", 1, "hosp_certified", 1, "screening_total", 0);
        success("/hosp/statistics")
                .andExpect(jsonPath("$.data.applyHosp").value(1))
                .andExpect(jsonPath("$.data.screeningHosp").value(0));
    }

    @Test
    void nullCountAddsZeroToTheTotals() throws Exception {
        // h2 leaves serum_test_total null.
        hosp("h1", "A", "serum_test_total", 4);
        hosp("h2", "B");
        // The null from h2 adds nothing to the overall total of 4, yet province B, whose only
        // hospital is h2, reports null rather than 0.
        success("/serum/statistics")
                .andExpect(jsonPath("$.data.serumTestTotal").value(4))
                .andExpect(jsonPath("$.data.dtoList[1].serumTestTotal").value(nullValue()));
        // With screening_total null in both rows, the total is still 0, not null.
        success("/screening/statistics").andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void emptyTableGivesZeros() throws Exception {
        // With no rows, every total is 0 rather than null.
        success("/complex/statistics")
                .andExpect(jsonPath("$.data.gastroscopyDetailTotal").value(0))
                .andExpect(jsonPath("$.data.applyHosp").value(0))
                .andExpect(jsonPath("$.data.screeningHosp").value(0));
        success("/risk/statistics").andExpect(jsonPath("$.data.highRisk").value(0));
    }

    @Test
    void failingQueryGivesTheErrorEnvelope() throws Exception {
        // Renaming the table makes every query fail without changing any application code.
        jdbcTemplate.execute("RENAME TABLE data_plat TO data_plat_off");
        try {
            // The handler still answers HTTP 200; the body carries code 500, the endpoint's own
            // message and the database error text, which names the table.
            call("/risk/statistics")
                    .andExpect(jsonPath("$.code").value(500))
                    .andExpect(jsonPath("$.msg").value("获取患病风险等级评估统计结果失败！"))
                    .andExpect(jsonPath("$.data").value(containsString("data_plat")));
        } finally {
            // Runs even when an assertion fails; otherwise later tests, and the DELETE in clear,
            // would find no data_plat table.
            jdbcTemplate.execute("RENAME TABLE data_plat_off TO data_plat");
        }
    }
}
